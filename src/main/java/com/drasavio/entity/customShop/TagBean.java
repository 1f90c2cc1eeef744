/*
 * Holds one name String, exposed only through its getter.
 */
package com.drasavio.entity.customShop;

public class TagBean {
    private String name;

    public String getName() {
        return name;
    }
}
