/*
 * Stand-in for ObjectBox's store (ObjectBox's native library is served for x86 Linux only): it
 * creates the store's folder and holds no data.
 */
package io.objectbox;

import java.io.File;

public class BoxStore {

    private final File directory;

    BoxStore(File directory) {
        this.directory = directory;
        directory.mkdirs();
    }
}
