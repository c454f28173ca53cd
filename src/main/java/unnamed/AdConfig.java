/*
 * Holds shared static settings: a JSON string that is empty by default, and four non-empty
 * palettes of hex color strings from which AdsPageFragment picks one color of each kind for every
 * ad.
 */
package unnamed;

public class AdConfig {

    public static String adsJson = "";

    public static String[] backgroundColors = {"#FFFFFF", "#F5F5F5", "#FFF8E1", "#E3F2FD"};
    public static String[] textColors = {"#212121", "#37474F", "#3E2723"};
    public static String[] accentColors = {"#00695C", "#AD1457", "#1565C0"};
    public static String[] buttonColors = {"#2E7D32", "#D84315", "#1565C0"};
}
