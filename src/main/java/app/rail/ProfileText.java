package app.rail;

import android.content.Context;
import android.text.TextUtils;

import app.pref.PrefConfigHelper;
import app.resource.StringIds;
import app.resource.TextResources;

import com.sysazo.property.SmartPassChecker;
import com.sysazo.value.ProfileValue;

/**
 * プロフィールのテキスト表示を扱うユーティリティ。
 */
public class ProfileText {

    /**
     * 世代の名前を取得する。
     * 
     * @param context コンテキスト
     * @param generation 世代に応じたID
     * @return テキストの世代名
     */
    public static String getGenerationName(Context context, int generation) {
        // generation is a direct index into the string array. A value outside it throws
        // ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(TextResources.generations)[generation];
    }

    /**
     * 性別の名前を取得する。
     * 
     * @param context コンテキスト
     * @param sex 性別に応じたID
     * @return テキストの性別名
     */
    public static String getSexName(Context context, int sex) {
        // Same indexing rule as getGenerationName.
        return context.getResources().getStringArray(TextResources.sex)[sex];
    }

    /**
     * サービスが使える状態かどうかを判定する。
     * 
     * @param context コンテキスト
     * @return true:使える、false:使えない
     */
    public static boolean canUseService(Context context) {
        // True only for premium users who are not SmartPass users.
        return !SmartPassChecker.isSmartPass(context) && PrefConfigHelper.isPremiumUser(context);
    }

    /**
     * ユーザーのログインステータスを返す。
     * 
     * @param context コンテキスト
     * @return true:ログイン済み、false:未ログイン
     */
    public static boolean isUserLoggedIn(Context context) {
        // Login state is read from the login flag that a login stores.
        return PrefConfigHelper.isLoggedIn(context);
    }

    /**
     * ユーザーがニックネームを持っているかどうかのステータスを返す。
     * 
     * @param context コンテキスト
     * @return true:登録済み、false:未登録
     */
    public static boolean hasNickname(Context context) {
        return !TextUtils.isEmpty(PrefConfigHelper.getProfile(context).getNickname());
    }

    /**
     * 属性の表示文字列を取得する。
     * 
     * @param context コンテキスト
     * @param profile ユーザー属性。
     * @return プロフィールの表示文字列
     */
    public static String buildAttributeText(Context context, ProfileValue profile) {
        String areaName = String.valueOf(profile.getArea());
        // getSex and getGeneration must return numeric strings, or Integer.parseInt throws
        // NumberFormatException.
        String sexName = getSexName(context, Integer.parseInt(profile.getSex()));
        String generationName = getGenerationName(context, Integer.parseInt(profile.getGeneration()));
        return context.getString(StringIds.user_attribute_custom, areaName, sexName, generationName);
    }
}
