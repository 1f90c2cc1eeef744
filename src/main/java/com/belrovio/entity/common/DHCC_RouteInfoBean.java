/*
 * Empty bean with no fields or methods, used only as a type.
 */
package com.belrovio.entity.common;

public class DHCC_RouteInfoBean {
}
