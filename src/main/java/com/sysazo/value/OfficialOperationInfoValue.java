/*
 * Serializable Jackson bean for one official train-operation notice. It has ten text fields naming
 * the rail company, line and station and the notice's class, title, body and condition, plus a
 * time and a converted time. Every field starts null and changes only through its setter. Under
 * NON_NULL an unset field is therefore left out of written JSON, and ignoreUnknown lets a read
 * skip properties this class lacks. RailOperationValueList carries a list of these.
 */
package com.sysazo.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * 公式運行情報.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OfficialOperationInfoValue implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 運行見合わせ/運行再開 */
    private String mOperationBody;

    /** 運行状況 */
    private String mOperationClass;

    /** その他 */
    private String mOperationCondition;

    /** 情報ID */
    private String mOperationInfo;

    /** 鉄道名・方向 */
    private String mOperationTitle;

    /** 鉄道会社コード */
    private String mCompanyCode;

    /** 鉄道会社名 */
    private String mCompanyName;

    /** 路線コード */
    private String mRailRoadCode;

    /** 鉄道名 */
    private String mRailRoadName;

    /** 駅コード */
    private String mStationCode;

    /**
     * コンストラクタ.
     */
    public OfficialOperationInfoValue() {

    }

    /**
     * 鉄道会社コードを取得する.
     * @return 鉄道会社コード
     */
    public String getCompanyCode() {
        // Like every getter here, returns the stored text unchanged, or null when nothing has set
        // it.
        return this.mCompanyCode;
    }

    /**
     * 鉄道会社名を取得する.
     * @return 鉄道会社名
     */
    public String getCompanyName() {
        return this.mCompanyName;
    }

    /**
     * Returns the body text exactly as set, or null when unset.
     */
    public String getOperationBody() {
        return this.mOperationBody;
    }

    /**
     * 運行状態を取得する.
     * @return 運行状態
     */
    public String getOperationClass() {
        return this.mOperationClass;
    }

    /**
     * その他を取得する.
     * @return その他
     */
    public String getOperationCondition() {
        return this.mOperationCondition;
    }

    /**
     * 情報IDを取得する.
     * @return 情報ID
     */
    public String getOperationInfo() {
        return this.mOperationInfo;
    }

    /**
     * 鉄道名・方向を取得する.
     * @return 鉄道名・方向
     */
    public String getOperationTitle() {
        return this.mOperationTitle;
    }

    /**
     * 路線コードを取得する.
     * @return 路線コード
     */
    public String getRailRoadCode() {
        // The railroad code and name are separate fields, and setting one never updates the other.
        return this.mRailRoadCode;
    }

    /**
     * 鉄道名を取得する.
     * @return 鉄道名
     */
    public String getRailRoadName() {
        return this.mRailRoadName;
    }

    /**
     * 駅コードを取得する.
     * @return 駅コード
     */
    public String getStationCode() {
        return this.mStationCode;
    }

    /**
     * Declared among the accessors rather than with the other fields; like them, it starts null
     * and is written only by setTime.
     */
    private String mTime;
    public String getTime() {
        return this.mTime;
    }

    /**
     * Kept beside mTime as a separate string. Nothing in this class derives it from mTime, so both
     * must be supplied by the caller or by JSON.
     */
    private String mTimeConvert;
    public String getTimeConvert() {
        return this.mTimeConvert;
    }

    /**
     * 鉄道会社コードをセットする.
     * @param companyCode 鉄道会社コード
     */
    public void setCompanyCode(String companyCode) {
        this.mCompanyCode = companyCode;
    }

    /**
     * 鉄道会社名をセットする.
     * @param companyName 鉄道会社名
     */
    public void setCompanyName(String companyName) {
        this.mCompanyName = companyName;
    }

    /**
     * Counterpart of getOperationBody; the value is stored without checks, so null or empty text
     * is kept as is.
     */
    public void setOperationBody(String operationBody) {
        this.mOperationBody = operationBody;
    }

    /**
     * 運行状態をセットする.
     * @param operationClass 運行状態
     */
    public void setOperationClass(String operationClass) {
        this.mOperationClass = operationClass;
    }

    /**
     * その他をセットする.
     * @param operationCondition その他
     */
    public void setOperationCondition(String operationCondition) {
        this.mOperationCondition = operationCondition;
    }

    /**
     * 情報IDをセットする.
     * @param operationInfo 情報ID
     */
    public void setOperationInfo(String operationInfo) {
        this.mOperationInfo = operationInfo;
    }

    /**
     * 鉄道名・方向をセットする.
     * @param operationTitle 鉄道名・方向
     */
    public void setOperationTitle(String operationTitle) {
        this.mOperationTitle = operationTitle;
    }

    /**
     * 路線コードをセットする.
     * @param railRoadCode 路線コード
     */
    public void setRailRoadCode(String railRoadCode) {
        this.mRailRoadCode = railRoadCode;
    }

    /**
     * 鉄道名をセットする.
     * @param railRoadName 鉄道名
     */
    public void setRailRoadName(String railRoadName) {
        this.mRailRoadName = railRoadName;
    }

    /**
     * 駅コードをセットする.
     * @param stationCode 駅コード
     */
    public void setStationCode(String stationCode) {
        this.mStationCode = stationCode;
    }

    /**
     * Stores the raw time text only; the converted form changes only through setTimeConvert.
     */
    public void setTime(String time) {
        this.mTime = time;
    }

    public void setTimeConvert(String timeConvert) {
        this.mTimeConvert = timeConvert;
    }
}
