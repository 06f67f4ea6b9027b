/*
 * Keeps the app's chosen display language in shared preferences and applies it to the app's
 * resources. getLanguagesList builds a fixed, ordered list of language entries, and the index of
 * an entry is what changeLanguage stores under LANGUAGE_POSITION. refLanguage and getLocales later
 * read that index back to pick the same Locale from a freshly built list. getLANGUAGE returns the
 * stored entry name, cached in a static field, and getSystemLanguage turns the system locale into
 * the codes the list is matched against, with Chinese reduced to the script "Hans" or "Hant".
 */
package com.ixvovo.module.common.utils.languagebean;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.ixvovo.module.common.base.AppManager;
import com.ixvovo.module.common.utils.ShareUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 语言工具类
 */
public class LanguageUtil {
    /**
     * Preference key for the index of the chosen entry in getLanguagesList; -1 (the default on
     * read) means no language has been picked.
     */
    public static String LANGUAGE_POSITION = "LANGUAGE_POSITION";
    /**
     * Cache of the stored entry name. It is null until getLANGUAGE first loads it or
     * changeLanguage sets it, and after that getLANGUAGE does not read preferences again.
     */
    private static String LANGUAGE;

    /**
     * 获取语言表
     */
    public static ArrayList<LanguageBean> getLanguagesList(Context context) {
        // Order matters: a saved position is an index into this list, so inserting, removing or
        // reordering entries makes an existing saved position select a different language.
        ArrayList<LanguageBean> list = new ArrayList<>();
        list.add(new LanguageBean("zh-Hans", new Locale.Builder().setLanguage("zh").setRegion("CN").setScript("Hans").build(), "中文简体", false));
        list.add(new LanguageBean("zh-Hant", new Locale.Builder().setLanguage("zh").setRegion("CN").setScript("Hant").build(), "繁體中文", false));
        list.add(new LanguageBean("en", Locale.ENGLISH, "English", false));
        list.add(new LanguageBean("th", new Locale("th", "TH"), "ไทย", false));
        list.add(new LanguageBean("fil", new Locale("tl", "PH"), "Pilipino", false));
        list.add(new LanguageBean("ja", Locale.JAPAN, "日本語", false));
        list.add(new LanguageBean("fr", Locale.FRANCE, "Français", false));
        list.add(new LanguageBean("pt", new Locale("pt", "PT"), "Portugal", false));
        list.add(new LanguageBean("es", new Locale("es", "ES"), "Español", false));
        list.add(new LanguageBean("id", new Locale("id", "ID"), "Bahasa Indonesia", false));
        list.add(new LanguageBean("ms", new Locale("ms", "MY"), "Bahasa Melayu", false));
        list.add(new LanguageBean("af", new Locale("af", "ZA"), "Afrikaans", false));
        list.add(new LanguageBean("am", new Locale("am", "ET"), "አማርኛ", false));
        list.add(new LanguageBean("bg", new Locale("bg", "BG"), "български", false));
        list.add(new LanguageBean("ca", new Locale("ca", "ES"), "català", false));
        list.add(new LanguageBean("hr", new Locale("hr", "HR"), "Hrvatski", false));
        list.add(new LanguageBean("cs", new Locale("cs", "CZ"), "čeština", false));
        list.add(new LanguageBean("da", new Locale("da", "DK"), "dansk", false));
        list.add(new LanguageBean("nl", new Locale("nl", "NL"), "Nederlands", false));
        list.add(new LanguageBean("et", new Locale("et", "EE"), "eesti keel", false));
        list.add(new LanguageBean("fi", new Locale("fi", "FI"), "Suomi", false));
        list.add(new LanguageBean("de", new Locale("de", "DE"), "Deutsch", false));
        list.add(new LanguageBean("el", new Locale("el", "GR"), "Ελληνικά", false));
        list.add(new LanguageBean("he", new Locale("he", "IL"), "\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea", false));
        list.add(new LanguageBean("hi", new Locale("hi", "IN"), "हिन्दी", false));
        list.add(new LanguageBean("hu", new Locale("hu", "HU"), "Magyar", false));
        list.add(new LanguageBean("is", new Locale("is", "IS"), "íslenskur", false));
        list.add(new LanguageBean("it", new Locale("it", "IT"), "italiano", false));
        list.add(new LanguageBean("ko", new Locale("ko", "KR"), "한국어", false));
        list.add(new LanguageBean("lv", new Locale("lv", "LV"), "latviski", false));
        list.add(new LanguageBean("lt", new Locale("lt", "LT"), "lietuvių", false));
        list.add(new LanguageBean("nb", new Locale("nb", "NO"), "norsk", false));
        list.add(new LanguageBean("pl", new Locale("pl", "PL"), "Polski", false));
        list.add(new LanguageBean("ro", new Locale("ro", "RO"), "Română", false));
        list.add(new LanguageBean("ru", new Locale("ru", "RU"), "русский", false));
        list.add(new LanguageBean("sr", new Locale("sr", "RS"), "Српски", false));
        list.add(new LanguageBean("sk", new Locale("sk", "SK"), "slovenský", false));
        list.add(new LanguageBean("sl", new Locale("sl", "SI"), "Slovenščina", false));
        list.add(new LanguageBean("sw", new Locale("sw", "TZ"), "kiswahili", false));
        list.add(new LanguageBean("sv", new Locale("sv", "SE"), "svenska", false));
        list.add(new LanguageBean("tr", new Locale("tr", "TR"), "Türk", false));
        list.add(new LanguageBean("uk", new Locale("uk", "UA"), "український", false));
        list.add(new LanguageBean("vi", new Locale("vi", "VN"), "Tiếng Việt", false));
        list.add(new LanguageBean("zu", new Locale("zu", "ZA"), "isiZulu", false));

        int position = ShareUtils.getInt(context, LANGUAGE_POSITION, -1);
        if (position != -1) {
            // The saved index must lie within the list; any other value makes get throw.
            list.get(position).setCheck(true);
        } else {
            // With no saved choice, the entry matching the system language is checked instead, and
            // its name is saved under "Language" so getLANGUAGE returns it afterwards.
            String language = getSystemLanguage(context);
            for (int i = 0; i < list.size(); i++) {
                LanguageBean bean = list.get(i);
                // Chinese entries are compared by script and all others by language code, which is
                // the form getSystemLanguage returns; a system locale of zh_TW gives "Hant", which
                // checks only the zh-Hant entry.
                if ((bean.getLocale().getLanguage().equals("zh") ? bean.getLocale().getScript() : bean.getLocale().getLanguage()).equals(language)) {
                    bean.setCheck(true);
                    // This stores the entry's name, such as "zh-Hant", as changeLanguage does.
                    ShareUtils.putString(context, "Language", bean.getLang());
                }
            }
        }
        return list;
    }

    /**
     * 获取当前应用语言
     */
    public static String getLANGUAGE(Context context) {
        // Reads "Language" first and falls back to "Languagenull". If both are empty, the cache
        // holds "" rather than null, so later calls go straight to the system language.
        if (LANGUAGE == null) {
            LANGUAGE = ShareUtils.getString(context, "Language", "");

            if (LANGUAGE.equals("")) {
                LANGUAGE = ShareUtils.getString(context, "Languagenull", "");
            }
        }

        // With nothing stored, the system language is returned, and the two Chinese scripts are
        // mapped to the list's entry names: "Hant" becomes "zh-Hant", while a code such as "en" is
        // returned unchanged.
        if (TextUtils.isEmpty(LANGUAGE)) {
            String language = getSystemLanguage(context);
            if (language.equals("Hant")) {
                language = "zh-Hant";
            }
            if (language.equals("Hans")) {
                language = "zh-Hans";
            }
            return language;
        }
        return LANGUAGE;
    }

    /**
     * 获取字符串
     */
    public static String getString(Context context, int id) {
        // A null context gives an empty string instead of a lookup.
        if (context != null) {
            try {
                // If Context.getString throws, the same id is retried through the context's
                // Resources.
                return context.getString(id);
            } catch (Exception e) {
                return context.getResources().getString(id);
            }
        }
        return "";
    }

    /**
     * 当前是否是繁体
     */
    public static boolean isTw(Locale locale) {
        // With no locale given, the process default is used, which changeLanguage and refLanguage
        // set.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // Any locale whose language is not "zh" is not traditional Chinese.
        if (locale == null || !locale.getLanguage().equals("zh")) {
            return false;
        }
        // A script decides when there is one, so the Hant entry of the list, with region CN, gives
        // true. Without one, any Chinese locale but country CN counts as traditional: zh_TW and a
        // bare "zh" give true and zh_CN gives false.
        if (!locale.getScript().isEmpty()) {
            return locale.getScript().equals("Hant");
        }
        return !locale.getCountry().equalsIgnoreCase("CN");
    }

    /**
     * 改变语言
     */
    public static void changeLanguage(Locale locale, Context context, String name, int position) {
        // Applies the locale to the given context's resources and to the process default, then
        // saves both the name and the list index. The position should be the index of the same
        // locale in getLanguagesList, because refLanguage and getLocales rebuild the Locale from
        // that index.
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        config.setLocale(locale);
        resources.updateConfiguration(config, dm);
        // Setting the default as well lets Locale.getDefault(), which isTw falls back to, follow
        // the choice.
        Locale.setDefault(locale);
        LANGUAGE = name;
        ShareUtils.putString(context, "Language", name);
        ShareUtils.putInt(context, LANGUAGE_POSITION, position);
        AppManager.getAppManager().finishAllActivity("com.obneria.locket.widget.zhaopian.yiquan.activity.MainActivity");
    }

    /**
     * 按已保存的选择刷新语言
     */
    public static void refLanguage(Context context) {
        // Reapplies the saved choice to the given context's resources and the default locale. It
        // does nothing if no position has been saved, so the system configuration stays in effect.
        int position = ShareUtils.getInt(context, LanguageUtil.LANGUAGE_POSITION, -1);
        if (position != -1) {
            Locale locale = LanguageUtil.getLanguagesList(context).get(ShareUtils.getInt(context, LANGUAGE_POSITION, 2)).getLocale();
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            DisplayMetrics dm = resources.getDisplayMetrics();
            config.setLocale(locale);
            resources.updateConfiguration(config, dm);
            Locale.setDefault(locale);
        }
    }

    /**
     * 获取系统语言
     */
    public static String getSystemLanguage(Context context) {
        // Returns the language code of the first configured locale. For Chinese it returns the
        // script instead, and when there is no script, country TW or HK gives "Hant" and any other
        // country, or none, gives "Hans"; for example zh_SG gives "Hans". It reads the given
        // context's resources, which changeLanguage and refLanguage update, so after those calls
        // it reports the app's chosen locale.
        Resources resources = context.getResources();
        String language;
        // From API 24 the configuration holds a locale list and only its first entry is used;
        // older versions have a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            language = resources.getConfiguration().getLocales().get(0).getLanguage();
            if (language.equals("zh")) {
                language = resources.getConfiguration().getLocales().get(0).getScript();
                if (language.equals("")) {
                    if ("TW".equals(resources.getConfiguration().getLocales().get(0).getCountry()) || "HK".equals(resources.getConfiguration().getLocales().get(0).getCountry())) {
                        language = "Hant";
                    } else {
                        language = "Hans";
                    }
                }
            }
        } else {
            language = resources.getConfiguration().locale.getLanguage();
            if (language.equals("zh")) {
                language = resources.getConfiguration().locale.getScript();
                if (language.equals("")) {
                    if ("TW".equals(resources.getConfiguration().locale.getCountry()) || "HK".equals(resources.getConfiguration().locale.getCountry())) {
                        language = "Hant";
                    } else {
                        language = "Hans";
                    }
                }
            }
        }
        return language;
    }

    /**
     * 获取语言标签locale
     */
    public static Locale getLocales(Context context) {
        Locale locale;
        // A saved choice wins; otherwise the system locale is used, and a Chinese one is replaced
        // by the matching list entry.
        int position = ShareUtils.getInt(context, LANGUAGE_POSITION, -1);
        if (position != -1) {
            locale = LanguageUtil.getLanguagesList(context).get(ShareUtils.getInt(context, LANGUAGE_POSITION, 2)).getLocale();
        } else {
            Resources resources = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = resources.getConfiguration().getLocales().get(0);
                // The system Chinese locale is replaced by the exact locale of a list entry, chosen
                // as getSystemLanguage does: by the script, else TW and HK are traditional.
                if (locale.getLanguage().equals("zh")) {
                    if (getSystemLanguage(context).equals("Hant")) {
                        locale = new Locale.Builder().setLanguage("zh").setRegion("CN").setScript("Hant").build();
                    } else {
                        locale = new Locale.Builder().setLanguage("zh").setRegion("CN").setScript("Hans").build();
                    }
                }
            } else {
                locale = resources.getConfiguration().locale;
                if (locale.getLanguage().equals("zh")) {
                    if (getSystemLanguage(context).equals("Hant")) {
                        locale = new Locale.Builder().setLanguage("zh").setRegion("CN").setScript("Hant").build();
                    } else {
                        locale = new Locale.Builder().setLanguage("zh").setRegion("CN").setScript("Hans").build();
                    }
                }
            }
        }
        return locale;
    }
}
