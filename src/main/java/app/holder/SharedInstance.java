/*
 * Lazily builds one ContextHelper for the whole process and gives that same object to every caller
 * of getInstance, with creation and reads guarded by a lock on INSTANCE.
 */
package app.holder;

import android.content.Context;

import support.ContextHelper;

public final class SharedInstance {
    
    public static final SharedInstance INSTANCE = new SharedInstance();
    public ContextHelper cachedInstance = null;

    public static ContextHelper getInstance(Context context) {
        SharedInstance sharedInstance = INSTANCE;

        synchronized (sharedInstance) {
            // Only the first call's context is used; later calls get the cached helper whatever
            // context they pass.
            if (sharedInstance.cachedInstance == null) {
                final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                sharedInstance.cachedInstance = new ContextHelper(appContext, 7, 0);
            }
            return sharedInstance.cachedInstance;
        }
    }
}
