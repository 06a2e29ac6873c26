/*
 * Parses a query-style referrer string into the five utm fields, each defaulting to an empty
 * string, and reports whether any of them was set.
 */
package com.sysazo.referrer;

import java.util.HashMap;
import java.util.Map;

/**
 * リファラーパラメータ
 */
public class UtmParams {

    private String utmSource;
    private String utmMedium;
    private String utmCampaign;
    private String utmTerm;
    private String utmContent;

    public UtmParams(String params){
        Map<String,String> result= new HashMap<String, String>();
        // params must not be null. Each &-separated piece splits on =; a=b=c keeps b, a key with
        // no value maps to "", and a repeated key keeps its last value.
        for(String str : params.split("&")){
            String []keyValue= str.split("=");
            if(keyValue.length >= 2)
                result.put(keyValue[0], keyValue[1]);
            else
                result.put(keyValue[0], "");
        }
        utmSource = result.get("utm_source")!=null?result.get("utm_source"):"";
        utmMedium = result.get("utm_medium")!=null?result.get("utm_medium"):"";
        utmCampaign = result.get("utm_campaign")!=null?result.get("utm_campaign"):"";
        utmTerm = result.get("utm_term")!=null?result.get("utm_term"):"";
        utmContent = result.get("utm_content")!=null?result.get("utm_content"):"";
    }

    /**
     * Returns false only when all five fields are empty, as for the input "foo=bar".
     */
    public boolean isValid() {
        if("".equals(utmSource) && "".equals(utmMedium) && "".equals(utmCampaign) && "".equals(utmTerm) && "".equals(utmContent))
            return false;
        return true;
    }
}
