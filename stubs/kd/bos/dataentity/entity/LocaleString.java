/*
 * Stand-in for the platform's localized text (the platform is not served by any registry). This
 * project ships no translations, so it keeps one text.
 */
package kd.bos.dataentity.entity;

/**
 * 多语言文本（平台替身）
 */
public class LocaleString {

    private final String localeValue;

    public LocaleString(String localeValue) {
        this.localeValue = localeValue;
    }

    public String getLocaleValue() {
        return localeValue;
    }
}
