/*
 * Stand-in for ObjectBox's store builder (ObjectBox's native library is served for x86 Linux only):
 * only what the app calls.
 */
package io.objectbox;

import android.content.Context;

import java.io.File;

public class BoxStoreBuilder {

    private Context context;

    public static BoxStoreBuilder createDebugWithoutModel() {
        return new BoxStoreBuilder();
    }

    public BoxStoreBuilder androidContext(Context context) {
        this.context = context;
        return this;
    }

    public BoxStore build() {
        return new BoxStore(new File(new File(context.getFilesDir(), "objectbox"), "objectbox"));
    }
}
