package com.ixvovo.module.common.bean;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.github.promeg.pinyinhelper.Pinyin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryBean implements PyEntity{

    public int code;

    public String name;

    public String locale;

    public int flag;

    public String pinyin;

    private static ArrayList<CountryBean> countries;

    /**
     * Replaces the shared list on every call. For "th", codeth.json entries give "code" and
     * "county", with no locale or flag. For any other lang, code.json gives the name from the
     * field named by lang. On a read error the list comes back empty; on a JSON error it holds the
     * entries parsed before it.
     */
    public static ArrayList<CountryBean> getAll(Context context, String lang) {
        countries = new ArrayList<>();
        try {
            BufferedReader bufferedReader = null;
            if(lang.equals("th")){//泰语版手机区号
                bufferedReader = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open("codeth.json")));
            }else{
                bufferedReader = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open("code.json")));
            }
            StringBuilder result = new StringBuilder();
            String line;
            while((line = bufferedReader.readLine()) != null)
                result.append(line);

            bufferedReader.close();

            JSONArray jsonArray = new JSONArray(result.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                if(lang.equals("th")){
                    countries.add(new CountryBean(
                            obj.getInt("code"),
                            obj.getString("county"),
                            "",
                            0));
                }else{
                    String locale = obj.getString("locale");
                    int flag = 0;
                    if (!TextUtils.isEmpty(locale)) {
                        // An empty locale keeps flag at 0. Otherwise the drawable name is "flag_"
                        // plus the lowercased locale, so "US" becomes "flag_us". getIdentifier
                        // yields 0 when no such drawable exists.
                        flag = context.getResources().getIdentifier("flag_" + locale.toLowerCase(), "drawable", context.getPackageName());
                    }
                    countries.add(new CountryBean(
                            obj.getInt("code"),
                            obj.getString(lang),
                            locale,
                            flag));
                }
            }
        } catch (IOException e) {

        } catch (JSONException e) {
            Log.e("phone_code_error",e.getMessage());
        }
        return countries;
    }

    /**
     * Null for empty or malformed JSON. Missing fields fall back to 0 or "". The name comes from
     * "name", not a language key.
     */
    public static CountryBean fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            return new CountryBean(
                    obj.optInt("code"),
                    obj.optString("name"),
                    obj.optString("locale"),
                    obj.optInt("flag"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public CountryBean(int code, String name, String locale, int flag) {
        this.code = code;
        this.name = name;
        this.flag = flag;
        this.locale = locale;
    }

    /**
     * Countries sharing a dialing code share a hash.
     */
    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String getPinyin() {
        // Computed once and cached. A conversion error caches "", which puts that entry first in
        // any sort by this key.
        if (pinyin == null) {
            pinyin = toPinyin(name);
        }
        return pinyin;
    }

    /**
     * Drops the list built by the last getAll call.
     */
    public static void onCancel() {
        countries = null;
    }

    private String toPinyin(String inputString) {
        try {
            return Pinyin.toPinyin(inputString, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
