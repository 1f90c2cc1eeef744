/*
 * Holds process-wide, mutable static location fields that stay null or 0.0 until some code assigns
 * them, with no synchronisation.
 */
package com.drasavio;

public class AppConstants {

    //美团团购当前位置
    public static class MeituanLocation {
        public static String province;
        public static String city;
        public static String cityId;
        public static String district;
        public static String address;
        public static double latitude;
        public static double longitude;
    }
}
