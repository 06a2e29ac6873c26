package net.jalvovia;

/**
 * エラーを表すクラス.
 */
public class HttpError {

	/*==========================================================================*
	 * フィールド
	 *==========================================================================*/
	/** レスポンスコード 0=設定されていない */
	private int responseCode = 0;
	/** エラータイプ */
	private ErrorType errorType = ErrorType.NONE;
	/** 内部エラー */
	private Throwable cause = null;

	/*==========================================================================*
	 * コンストラクタ
	 *==========================================================================*/
	/**
	 * コンストラクタ.
	 * @param errorType エラータイプ
	 */
	public HttpError(ErrorType errorType) {
		this.errorType = errorType;
	}

	/**
	 * レスポンスコードを設定.
	 * @param responseCode レスポンスコード
	 * @return HttpError 自分自信
	 */
	public HttpError setResponseCode(int responseCode) {
		// 0 means no code was set; setters return this so they can be chained.
		this.responseCode = responseCode;
		return this;
	}

	/**
	 * 原因となる例外を設定.
	 * @param cause 原因
	 * @return HttpError 自分自信
	 */
	public HttpError setCause(Throwable cause) {
		this.cause = cause;
		return this;
	}

	/**
	 * HTTPパースエラータイプ.
	 */
	public static enum ErrorType {
		/** プロトコルエラー */
		PROTOCOL,
		/** タイムアウト */
		TIMEOUT,
		/** IO エラー */
		IO,
		/** 接続エラー */
		SOCKET,
		/** 不明(RuntimeExceptionなど) */
		UNKNOWN,
		/** サイズ超過 */
		LIMIT_SIZE,
		/** その他 . */
		NONE,
	}
}
