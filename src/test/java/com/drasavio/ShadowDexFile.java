/*
 * Robolectric shadow for DexFile that ignores the file name it is given and opens nothing. It
 * reports, as the file's entries, the class names found in every routes package directory on the
 * test class path.
 */
package com.drasavio;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/** The host has no dex files: lists the route classes on the class path, as a device's dex would, for ARouter.init. */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    /**
     * No file is opened, so construction and close both do nothing.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(ShadowDexFile.class.getClassLoader().getResources(ROUTES))) {
            String[] files = new File(url.toURI()).list();
            // list returns null when the path is not a readable directory; that case is treated as
            // holding no files.
            for (String f : files == null ? new String[0] : files) {
                // Converts a file name into a class name: for example,
                // ARouter$$Group$$android.class becomes
                // com.alibaba.android.arouter.routes.ARouter$$Group$$android. Non-class files are
                // skipped.
                if (f.endsWith(".class")) names.add((ROUTES + "/" + f).replace('/', '.').replace(".class", ""));
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
