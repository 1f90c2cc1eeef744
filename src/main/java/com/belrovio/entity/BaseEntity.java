/*
 * Response envelope; the request manager treats code 0 as success.
 */
package com.belrovio.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
