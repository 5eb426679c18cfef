// Stands in for the vendor framework class android.os.SemSystemProperties (present only on the
// maker's devices): system properties and the CSC sales/country codes, read from the system
// property store.
package android.os;

public class SemSystemProperties {
    public static String get(String key) {
        return SystemProperties.get(key);
    }

    public static String getSalesCode() {
        return get("ro.csc.sales_code");
    }

    public static String getCountryCode() {
        return get("ro.csc.country_code");
    }

    public static String getCountryIso() {
        return get("ro.csc.countryiso_code");
    }
}
