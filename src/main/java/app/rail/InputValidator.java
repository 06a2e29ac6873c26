package app.rail;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;

import java.util.List;

import app.resource.StringIds;
import app.util.StringUtils;

/**
 * フォームの入力バリデーションをチェックするユーティリティクラス。
 */
public class InputValidator {

    /**
     * ログインIDの入力チェック。
     * 以下、エラーの場合にエラーを追加する。
     * <ul>
     * <li>ログインIDが未入力の場合</li>
     * <li>ログインIDが半角英数字でない場合</li>
     * <li>ログインIDが4文字未満の場合</li>
     * </ul>
     *
     * @param context コンテキスト
     * @param mErrors エラー文言の追加先
     * @param loginId ログインID文字列
     */
    public static void addLoginIdError(Context context, List<String> mErrors, String loginId) {
        // At most one message per field. A blank ID gets only the blank-input message, and a
        // non-alphanumeric or too-short ID both get the same size-limit message.
        if (TextUtils.isEmpty(loginId)) {
            mErrors.add(context.getString(StringIds.error_blank_input_message, context.getString(StringIds.login_id)));
        } else if (!StringUtils.isAlphanumeric(loginId) || loginId.length() < 4) {
            mErrors.add(context.getString(StringIds.error_input_size_limit, context.getString(StringIds.login_id), context.getString(StringIds.login_id_length)));
        }
    }

    /**
     * チェックボックスの入力チェック。
     * 以下、エラーの場合にエラーを追加する。
     * <ul>
     * <li>チェックが一つも選択されていない場合</li>
     * </ul>
     *
     * @param context コンテキスト
     * @param mErrors エラー文言の追加先
     * @param checkboxes チェック対象のチェックボックス群
     */
    public static void addCheckboxError(Context context, List<String> mErrors, CheckBox[] checkboxes) {
        // An empty array leaves check false, so the no-check error is added.
        boolean check = false;
        for (int i = 0; i < checkboxes.length; i++) {
            if (checkboxes[i].isChecked()) {
                check = true;
                break;
            }
        }
        if (!check) {
            mErrors.add(context.getString(StringIds.error_checkboxes_no_check_message));
        }
    }

    /**
     * メールアドレスの入力チェック。
     * 以下、エラーの場合にエラーを追加する。
     * <ul>
     * <li>メールアドレスが未入力の場合</li>
     * </ul>
     *
     * @param context コンテキスト
     * @param mErrors エラー文言の追加先
     * @param mailAddress メールアドレス
     */
    public static void addMailAddressError(Context context, List<String> mErrors, String mailAddress) {
        // Only emptiness is checked, not the address format.
        if (TextUtils.isEmpty(mailAddress)) {
            mErrors.add(context.getString(StringIds.error_blank_input_message, context.getString(StringIds.mailaddress)));
        }
    }

    /**
     * パスワードの入力チェック。
     * 以下、エラーの場合にエラーを追加する。
     * <ul>
     * <li>パスワードが未入力の場合</li>
     * <li>パスワードが半角英数字でない場合</li>
     * <li>パスワードが4文字未満の場合</li>
     * </ul>
     *
     * @param context コンテキスト
     * @param mErrors エラー文言の追加先
     * @param password パスワード
     */
    public static void addPasswordError(Context context, List<String> mErrors, String password) {
        // Same rules as addLoginIdError: blank first, then alphanumeric and at least 4 characters,
        // with one message.
        if (TextUtils.isEmpty(password)) {
            mErrors.add(context.getString(StringIds.error_blank_input_message, context.getString(StringIds.password)));
        } else if (!StringUtils.isAlphanumeric(password) || password.length() < 4) {
            mErrors.add(context.getString(StringIds.error_input_size_limit, context.getString(StringIds.password), context.getString(StringIds.password_length)));
        }
    }

    /**
     * バリデーション用エラーを結合する。
     *
     * @param mErrors 結合したいリスト
     * @return 結合後文字列
     */
    public static String joinErrors(List<String> mErrors) {
        if (mErrors.isEmpty()) {
            return "";
        }

        // Messages are joined with "\n" and nothing follows the last one, so a single error is
        // returned unchanged.
        StringBuilder message = new StringBuilder();
        for (String error : mErrors) {
            if (message.length() > 0) {
                message.append("\n");
            }
            message.append(error);
        }
        return message.toString();
    }
}
