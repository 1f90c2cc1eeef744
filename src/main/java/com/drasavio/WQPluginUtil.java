/*
 * run has an empty body, so calling it has no effect.
 */
package com.drasavio;

public class WQPluginUtil {

    public static void run() {
    }
}
