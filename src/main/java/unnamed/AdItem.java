/*
 * Immutable record of one ad as read from the ads JSON, plus the background, text, accent and
 * button colors chosen for showing it. AdsListAdapter reads it through the getters, and treats
 * items whose app name is a marker string as section headers.
 */
package unnamed;

public class AdItem {

    private final String appName, iconUrl, pkgName, appDesc, appTag;
    private final String backgroundColor, textColor, accentColor, buttonColor;

    public AdItem(String appName, String iconUrl, String bannerUrl, String pkgName, String appDesc, String appTag,
                  String backgroundColor, String textColor, String accentColor, String buttonColor) {
        this.appName = appName;
        this.iconUrl = iconUrl;
        this.pkgName = pkgName;
        this.appDesc = appDesc;
        this.appTag = appTag;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.buttonColor = buttonColor;
    }

    public String getAppName() { return appName; }

    public String getIconUrl() { return iconUrl; }

    public String getPkgName() { return pkgName; }

    public String getAppDesc() { return appDesc; }

    public String getAppTag() { return appTag; }

    public String getBackgroundColor() { return backgroundColor; }

    public String getTextColor() { return textColor; }

    public String getAccentColor() { return accentColor; }

    public String getButtonColor() { return buttonColor; }
}
