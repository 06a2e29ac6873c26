/*
 * Picks a drawable constant from DrawableIds for a railway line name by testing the name against a
 * fixed series of substring checks, plus one exact comparison, and returning on the first hit.
 * Null, empty and unmatched names all get the generic train icon. Several checks test short, broad
 * fragments, so the order of the checks decides the icon: a pattern must come before any shorter
 * pattern it contains, or the shorter one wins first. The method is static and keeps no state, so
 * calls are independent and can come in any order.
 */
package app.rail;

import android.text.TextUtils;

import app.resource.DrawableIds;

/**
 * Only a static lookup lives here; there are no fields or instance state, so the class never needs
 * to be instantiated to be used.
 */
public class TrainLineIcons {
    /**
     * Each check uses String.contains or TextUtils.equals, both of which compare characters
     * exactly, so full-width and half-width forms of the same letters or digits are different
     * inputs and match different branches, if any.
     */
    public static int getLineIconRes(String lineName) {
        // TextUtils.isEmpty is true for both null and "", so a null name returns here instead of
        // reaching the first contains call, which would throw on null.
        if (TextUtils.isEmpty(lineName)) {
            // The same generic constant is returned at the end for names that match no check, so
            // callers cannot tell an empty input from an unknown line by the result.
            return DrawableIds.z_ic_train_0_generic;
        }

        // ========================================== 东京地铁 (Tokyo Metro) ==========================================
        if (lineName.contains("東京メトロ丸ノ内線"))               return DrawableIds.detail_img_tokyometoro_01;
        if (lineName.contains("東京メトロ銀座線"))                 return DrawableIds.detail_img_tokyometoro_02;
        if (lineName.contains("東京メトロ千代田線"))               return DrawableIds.detail_img_tokyometoro_03;
        // The bare "東西線" test further down would also match this name; checking the fully prefixed
        // form here first keeps it on its own icon.
        if (lineName.contains("東京メトロ東西線"))                 return DrawableIds.detail_img_tokyometoro_04;
        if (lineName.contains("東京メトロ南北線"))                 return DrawableIds.detail_img_tokyometoro_05;
        if (lineName.contains("東京メトロ日比谷線"))               return DrawableIds.detail_img_tokyometoro_06;
        if (lineName.contains("東京メトロ半蔵門線"))               return DrawableIds.detail_img_tokyometoro_07;
        if (lineName.contains("東京メトロ有楽町線"))               return DrawableIds.detail_img_tokyometoro_08;
        if (lineName.contains("東京メトロ副都心線"))               return DrawableIds.detail_img_tokyometoro_09;

        // ========================================== 都营地铁 (Toei) ==========================================
        if (lineName.contains("都営三田線"))                       return DrawableIds.detail_img_toei_01;
        if (lineName.contains("都営新宿線"))                       return DrawableIds.detail_img_toei_02;
        if (lineName.contains("都営浅草線"))                       return DrawableIds.detail_img_toei_03;
        if (lineName.contains("都電荒川線"))                       return DrawableIds.detail_img_toei_04;
        if (lineName.contains("都営大江戸線"))                     return DrawableIds.detail_img_toei_05;
        if (lineName.contains("都営日暮里・舎人ライナー"))           return DrawableIds.detail_img_toei_06;

        // ========================================== JR东日本 (JR East) ==========================================
        if (TextUtils.equals(lineName, "山手線") || lineName.contains("ＪＲ山手線"))  return DrawableIds.detail_img_jreast_01;
        // "総武線各停" and the "総武線快速" and "総武本線" tests below are distinct substrings, so none of them
        // shadows another.
        if (lineName.contains("中央・総武線各停") || lineName.contains("総武線各停"))  return DrawableIds.detail_img_jreast_02;
        if (lineName.contains("中央線快速") || lineName.contains("中央本線") || lineName.contains("五日市線") || lineName.contains("青梅線")) return DrawableIds.detail_img_jreast_03;
        // The rapid variant must be tested before the next line, because "常磐線快速" also contains
        // "常磐線" and would otherwise take that line's icon.
        if (lineName.contains("常磐線快速"))                       return DrawableIds.detail_img_jreast_04;
        // The bare "常磐線" test catches every remaining name containing it, including "常磐線各停", so it
        // returns the same constant whichever of the two substrings is present.
        if (lineName.contains("常磐線各停") || lineName.contains("常磐線"))            return DrawableIds.detail_img_jreast_05;
        if (lineName.contains("京葉線"))                           return DrawableIds.detail_img_jreast_06;
        if (lineName.contains("横須賀線") || lineName.contains("総武線快速"))          return DrawableIds.detail_img_jreast_07;
        if (lineName.contains("横浜線"))                           return DrawableIds.detail_img_jreast_08;
        if (lineName.contains("相模線"))                           return DrawableIds.detail_img_jreast_09;
        if (lineName.contains("京浜東北線") || lineName.contains("根岸線"))            return DrawableIds.detail_img_jreast_10;
        if (lineName.contains("埼京線") || lineName.contains("川越線"))             return DrawableIds.detail_img_jreast_11;
        if (lineName.contains("南武線"))                          return DrawableIds.detail_img_jreast_12;
        if (lineName.contains("武蔵野線"))                        return DrawableIds.detail_img_jreast_13;
        if (lineName.contains("八高線"))                          return DrawableIds.detail_img_jreast_14;
        // "東海道本線" does not occur inside "東海道新幹線", so the high-speed line is not caught here and
        // reaches its own check near the end.
        if (lineName.contains("高崎線") || lineName.contains("宇都宮線") || lineName.contains("東海道本線")) return DrawableIds.detail_img_jreast_15;
        if (lineName.contains("湘南新宿ライン"))                   return DrawableIds.detail_img_jreast_16;
        // Likewise "東北本線" is not a substring of "東北新幹線", which therefore passes through to the
        // later check.
        if (lineName.contains("東北本線"))                         return DrawableIds.detail_img_jreast_36;
        if (lineName.contains("鶴見線"))                           return DrawableIds.detail_img_jreast_41;
        if (lineName.contains("成田線") || lineName.contains("総武本線") || lineName.contains("内房線") || lineName.contains("外房線")) return DrawableIds.detail_img_jreast_42;
        if (lineName.contains("両毛線"))                           return DrawableIds.detail_img_jreast_47;

        // ========================================== 东急电铁 (Tokyu) ==========================================
        if (lineName.contains("東急東横線") || lineName.contains("東急田園都市線") || lineName.contains("こどもの国線")) return DrawableIds.detail_img_tokyu_01;
        if (lineName.contains("東急大井町線"))                     return DrawableIds.detail_img_tokyu_02;
        if (lineName.contains("東急多摩川線") || lineName.contains("東急池上線"))      return DrawableIds.detail_img_tokyu_03;
        if (lineName.contains("東急目黒線"))                       return DrawableIds.detail_img_tokyu_04;
        if (lineName.contains("東急世田谷線"))                     return DrawableIds.detail_img_tokyu_05;

        // ========================================== 地下铁/其他都市铁路 (Other Metros & Private) ==========================================
        if (lineName.contains("みなとみらい線"))                   return DrawableIds.detail_img_minatomirai_01;

        // 京王电铁 (Keio)
        if (lineName.contains("京王新線") || lineName.contains("京王線") || lineName.contains("京王本線") || lineName.contains("京王高尾線") || lineName.contains("京王相模原線")) return DrawableIds.detail_img_keio_01;
        if (lineName.contains("京王井の頭線"))                     return DrawableIds.detail_img_keio_02;

        // 小田急电铁 (Odakyu)
        if (lineName.contains("小田急小田原線") || lineName.contains("小田急多摩線") || lineName.contains("小田急江ノ島線")) return DrawableIds.detail_img_odakyu_01;
        if (lineName.contains("箱根登山鉄道"))                     return DrawableIds.detail_img_odakyu_02;

        // 东武电铁 (Tobu)
        if (lineName.contains("東武亀戸線") || lineName.contains("東武佐野線") || lineName.contains("東武大師線")) return DrawableIds.detail_img_tobu_02;
        if (lineName.contains("東武東上線") || lineName.contains("東武日光線") || lineName.contains("東武伊勢崎線") || lineName.contains("東武鬼怒川線")) return DrawableIds.detail_img_tobu_03;
        if (lineName.contains("東武野田線"))                       return DrawableIds.detail_img_tobu_04;

        // 西武电铁 (Seibu)
        if (lineName.contains("西武池袋線") || lineName.contains("西武狭山線") || lineName.contains("西武新宿線") || lineName.contains("西武拝島線")) return DrawableIds.detail_img_seibu_01;
        if (lineName.contains("西武多摩川線") || lineName.contains("西武多摩湖線") || lineName.contains("西武園線") || lineName.contains("西武秩父線")) return DrawableIds.detail_img_seibu_02;
        if (lineName.contains("西武国分寺線") || lineName.contains("西武豊島線"))    return DrawableIds.detail_img_seibu_03;
        if (lineName.contains("西武山口線"))                       return DrawableIds.detail_img_seibu_04;
        if (lineName.contains("西武有楽町線"))                     return DrawableIds.detail_img_seibu_05;

        // 京急电铁 (Keikyu)
        if (lineName.contains("京急本線") || lineName.contains("京急空港線") || lineName.contains("京急大師線") || lineName.contains("京急久里浜線") || lineName.contains("京急逗子線")) return DrawableIds.detail_img_keikyu_01;

        // 京成电铁 (Keisei)
        if (lineName.contains("京成本線") || lineName.contains("京成押上線") || lineName.contains("京成千葉線") || lineName.contains("京成成田空港線") || lineName.contains("京成千原線") || lineName.contains("京成金町線")) return DrawableIds.detail_img_keisei_01;
        if (lineName.contains("新京成電鉄"))                       return DrawableIds.detail_img_shinkeisei_01;

        // 其他独立模块 (Other Isolated Regional)
        if (lineName.contains("りんかい線"))                       return DrawableIds.detail_img_rinkai_01;
        if (lineName.contains("つくばエクスプレス"))               return DrawableIds.detail_img_thukuba_01;
        if (lineName.contains("埼玉高速鉄道線"))                   return DrawableIds.detail_img_saitama_01;
        if (lineName.contains("ゆりかもめ"))                       return DrawableIds.detail_img_yurikamome_01;
        if (lineName.contains("東京モノレール"))                   return DrawableIds.detail_img_tokyomonorail_01;
        if (lineName.contains("多摩都市モノレール線"))             return DrawableIds.detail_img_tamamonorail_01;
        if (lineName.contains("横浜市営ブルーライン"))             return DrawableIds.detail_img_yokohamakotsu_01;
        if (lineName.contains("横浜市営グリーンライン"))           return DrawableIds.detail_img_yokohamakotsu_02;
        if (lineName.contains("相鉄本線") || lineName.contains("相鉄いずみ野線"))   return DrawableIds.detail_img_sotetsu_01;
        if (lineName.contains("ニューシャトル"))                   return DrawableIds.detail_img_saitamans_01;
        if (lineName.contains("東葉高速線"))                       return DrawableIds.detail_img_toyokosoku_01;
        if (lineName.contains("上毛電気鉄道線"))                   return DrawableIds.detail_img_jomo_01;
        if (lineName.contains("千葉都市モノレール"))               return DrawableIds.detail_img_chibamonorail_01;
        if (lineName.contains("江ノ島電鉄"))                       return DrawableIds.detail_img_enoden_01;
        if (lineName.contains("伊豆箱根鉄道"))                     return DrawableIds.detail_img_izuhakonedaiyuuzan_01;
        if (lineName.contains("いすみ鉄道"))                       return DrawableIds.detail_img_isumi_01;
        if (lineName.contains("上信電鉄"))                         return DrawableIds.detail_img_joshin_01;
        if (lineName.contains("山万ユーカリが丘線"))               return DrawableIds.detail_img_yamaman_01;
        if (lineName.contains("伊豆急行線"))                       return DrawableIds.detail_img_izukyu_01;

        // ========================================== 关西与东海 (Kansai & Tokai Rail) ==========================================
        if (lineName.contains("京阪本線") || lineName.contains("京阪"))            return DrawableIds.detail_img_keihan_01;

        // 大阪市营地铁 (Osaka Metro)
        if (lineName.contains("大阪市営御堂筋線"))                 return DrawableIds.detail_img_osakakotsu_01;
        if (lineName.contains("大阪市営谷町線"))                   return DrawableIds.detail_img_osakakotsu_02;
        if (lineName.contains("大阪市営四つ橋線"))                 return DrawableIds.detail_img_osakakotsu_03;
        if (lineName.contains("大阪市営中央線"))                   return DrawableIds.detail_img_osakakotsu_04;
        if (lineName.contains("大阪市営千日前線"))                 return DrawableIds.detail_img_osakakotsu_05;
        if (lineName.contains("大阪市営堺筋線"))                   return DrawableIds.detail_img_osakakotsu_06;
        if (lineName.contains("大阪市営長堀鶴見緑地線"))           return DrawableIds.detail_img_osakakotsu_07;
        if (lineName.contains("大阪市営今里筋線"))                 return DrawableIds.detail_img_osakakotsu_08;
        if (lineName.contains("大阪市営南港ポートタウン線"))       return DrawableIds.detail_img_osakakotsu_09;

        // 其他关西独立模块
        if (lineName.contains("南海高野線") || lineName.contains("南海"))          return DrawableIds.detail_img_nankai_04;
        // The bare "阪急" alternative means any name containing it returns here, whatever the more
        // specific alternatives say.
        if (lineName.contains("阪急宝塚本線") || lineName.contains("阪急宝塚本線") || lineName.contains("阪急神戸本線") || lineName.contains("阪急")) return DrawableIds.detail_img_hankyu_02;
        // Must precede the next line: "阪神武庫川線" contains "阪神", so reversing the two would give it
        // the generic "阪神" icon.
        if (lineName.contains("阪神武庫川線"))                     return DrawableIds.detail_img_hanshin_03;
        if (lineName.contains("阪神本線") || lineName.contains("阪神"))             return DrawableIds.detail_img_hanshin_01;

        // JR West
        if (lineName.contains("阪和線（天王寺-和歌山）") || lineName.contains("関西空港線")) return DrawableIds.detail_img_jrwest_02;
        // The bare "東西線" test is guarded so "京都市営東西線" and "札幌市営東西線" skip it and reach their own
        // checks later; "東京メトロ東西線" never gets here because it returned earlier. "JR京都線" uses ASCII
        // letters, so a full-width "ＪＲ京都線" does not match it.
        if (lineName.contains("神戸線") || (lineName.contains("東西線") && !lineName.contains("京都市営東西線") && !lineName.contains("札幌市営東西線")) || lineName.contains("JR京都線") || lineName.contains("山陰本線")) return DrawableIds.detail_img_jrwest_03;
        if (lineName.contains("阪和線（鳳-東羽衣）")) return DrawableIds.detail_img_jrwest_04;
        if (lineName.contains("片町線") || lineName.contains("大阪環状線") || lineName.contains("大阪環状連絡線") || lineName.contains("桜島線")) return DrawableIds.detail_img_jrwest_05;
        if (lineName.contains("おおさか東線"))                     return DrawableIds.detail_img_jrwest_07;
        if (lineName.contains("身延線"))                           return DrawableIds.detail_img_jrwest_12;
        if (lineName.contains("福知山線") || lineName.contains("丹波線") || lineName.contains("北陸本線")) return DrawableIds.detail_img_jrwest_13;
        if (lineName.contains("和歌山線"))                         return DrawableIds.detail_img_jrwest_14;
        if (lineName.contains("伯備線"))                           return DrawableIds.detail_img_jrwest_22;
        if (lineName.contains("山陽本線") || lineName.contains("呉線"))             return DrawableIds.detail_img_jrwest_26;

        // 近畿日本铁道 (Kintetsu)
        if (lineName.contains("草津線")) return DrawableIds.detail_img_jreast_47;
        // The cable-car name has to be tested before the next line, whose bare "近鉄" alternative
        // would otherwise claim it.
        if (lineName.contains("近鉄生駒ケーブル"))                 return DrawableIds.detail_img_kintetsu_09;
        // Because of the bare "近鉄" alternative, every name containing it that was not caught above
        // returns this icon.
        if (lineName.contains("近鉄大阪線") || lineName.contains("近鉄南大阪線") || lineName.contains("近鉄奈良線") || lineName.contains("近鉄")) return DrawableIds.detail_img_kintetsu_04;
        if (lineName.contains("京福嵐山本線") || lineName.contains("京福北野線")) return DrawableIds.detail_img_keifuku_01;
        if (lineName.contains("山陽電鉄本線"))                     return DrawableIds.detail_img_sanyo_01;
        if (lineName.contains("阪堺電気軌道"))                     return DrawableIds.detail_img_hankai_01;
        if (lineName.contains("大阪モノレール"))                   return DrawableIds.detail_img_osakamono_01;
        if (lineName.contains("泉北高速鉄道"))                     return DrawableIds.detail_img_senboku_01;

        // 神戸市营 (Kobe)
        if (lineName.contains("神戸市営西神・山手線"))             return DrawableIds.detail_img_kobekotsu_01;
        if (lineName.contains("神戸市営海岸線"))                   return DrawableIds.detail_img_kobekotsu_02;
        if (lineName.contains("神戸新交通ポートアイランド線") || lineName.contains("神戸新交通六甲アイランド線")) return DrawableIds.detail_img_kobeshin_01;

        // 京都市营 (Kyoto)
        if (lineName.contains("京都市営烏丸線"))                   return DrawableIds.detail_img_kyotokotsu_01;
        // Reachable only because the generic "東西線" test above excludes this exact name.
        if (lineName.contains("京都市営東西線"))                   return DrawableIds.detail_img_kyotokotsu_02;

        // ========================================== 中部、九州、北海道等 (Chubu, Kyushu, Hokkaido, etc.) ==========================================

        // JR东海 (JR Tokai)
        if (lineName.contains("関西本線") || (lineName.contains("飯田線") && !lineName.contains("名古屋市営上飯田線")) || lineName.contains("御殿場線")) return DrawableIds.detail_img_jrtokai_01;
        if (lineName.contains("紀勢本線") || lineName.contains("高山本線"))         return DrawableIds.detail_img_jrtokai_03;

        // 名古屋市营
        if (lineName.contains("名古屋市営桜通線"))                 return DrawableIds.detail_img_nagoyakotsu_01;
        if (lineName.contains("名古屋市営鶴舞線"))                 return DrawableIds.detail_img_nagoyakotsu_02;
        if (lineName.contains("名古屋市営東山線"))                 return DrawableIds.detail_img_nagoyakotsu_03;
        if (lineName.contains("名古屋市営名城線") || lineName.contains("名古屋市営名港線")) return DrawableIds.detail_img_nagoyakotsu_04;
        // Only reached thanks to the exclusion in the earlier "飯田線" test.
        if (lineName.contains("名古屋市営上飯田線"))               return DrawableIds.detail_img_nagoyakotsu_05;

        // 名铁 (Meitetsu)
        if (lineName.contains("名鉄蒲郡線") || lineName.contains("名鉄広見線") || lineName.contains("名鉄三河線") || lineName.contains("名鉄尾西線") || lineName.contains("名鉄豊田線")) return DrawableIds.detail_img_meitetsu_02;
        if (lineName.contains("名鉄築港線") || lineName.contains("名鉄津島線"))       return DrawableIds.detail_img_meitetsu_06;
        // The bare "名鉄" alternative catches every remaining name containing it, so the longer
        // alternatives on this line add no extra matches.
        if (lineName.contains("名鉄名古屋本線") || lineName.contains("名鉄犬山線") || lineName.contains("名鉄知多新線") || lineName.contains("名鉄豊川線") || lineName.contains("名鉄空港線") || lineName.contains("名鉄")) return DrawableIds.detail_img_meitetsu_03;

        // 其他地区独立模块
        if (lineName.contains("伊賀鉄道"))                         return DrawableIds.detail_img_igatetsu_01;
        if (lineName.contains("名古屋臨海"))                       return DrawableIds.detail_img_meirintetu_01;
        // "鹿児島本線" and "鹿児島市電" share the prefix but differ after it, so this test does not catch
        // the tram line checked further down.
        if (lineName.contains("豊肥本線") || lineName.contains("鹿児島本線"))       return DrawableIds.detail_img_jrkyusyu_02;
        if (lineName.contains("佐世保線"))                         return DrawableIds.detail_img_jrkyusyu_05;
        if (lineName.contains("指宿枕崎線") || lineName.contains("長崎本線") || lineName.contains("日豊本線") || lineName.contains("日田彦山線")) return DrawableIds.detail_img_jrkyusyu_07;
        if (lineName.contains("久大線"))                           return DrawableIds.detail_img_jrkyusyu_08;
        if (lineName.contains("大村線"))                           return DrawableIds.detail_img_jrkyusyu_09;
        if (lineName.contains("西鉄太宰府線") || lineName.contains("西鉄甘木線"))   return DrawableIds.detail_img_nishitetsu_01;
        if (lineName.contains("西鉄貝塚線"))                       return DrawableIds.detail_img_nishitetsu_02;
        if (lineName.contains("西鉄天神大牟田線"))                 return DrawableIds.detail_img_nishitetsu_03;
        if (lineName.contains("鹿児島市電"))                       return DrawableIds.detail_img_kagoshimakotsu_01;

        // 福冈市营 (Fukuoka)
        if (lineName.contains("福岡市営１号線") || lineName.contains("福岡市営２号線")) return DrawableIds.detail_img_fukuokakotsu_01;
        if (lineName.contains("福岡市営３号線"))                   return DrawableIds.detail_img_fukuokakotsu_02;

        // 新幹线独立模块 (Shinkansen)
        if (lineName.contains("北陸新幹線"))                       return DrawableIds.detail_img_jrshinkansen_01;
        if (lineName.contains("東北新幹線") || lineName.contains("上越新幹線"))      return DrawableIds.detail_img_jrshinkansen_03;
        if (lineName.contains("東海道新幹線") || lineName.contains("山陽新幹線"))    return DrawableIds.detail_img_jrshinkansen_04;
        if (lineName.contains("九州新幹線"))                       return DrawableIds.detail_img_jrshinkansen_05;

        // 北海道与东北 (Hokkaido, Tohoku)
        if (lineName.contains("札幌市営東西線"))                   return DrawableIds.detail_img_sapporokotsu_01;
        if (lineName.contains("札幌市営東豊線"))                   return DrawableIds.detail_img_sapporokotsu_02;
        // The earlier "東京メトロ南北線" check includes its prefix, so this name is not caught there and
        // gets its own icon.
        if (lineName.contains("札幌市営南北線"))                   return DrawableIds.detail_img_sapporokotsu_03;
        if (lineName.contains("札幌市電山鼻線"))                   return DrawableIds.detail_img_sapporokotsu_04;
        if (lineName.contains("八戸線"))         return DrawableIds.detail_img_jreast_31;
        if (lineName.contains("千歳線")) return DrawableIds.detail_img_jrhokkaido_10;
        // Returns the same constant as the "羽越本線" check below, so both lines show one icon.
        if (lineName.contains("奥羽本線")) return DrawableIds.detail_img_jreast_29;
        if (lineName.contains("仙山線"))         return DrawableIds.detail_img_jreast_33;
        // Like the check above for "札幌市営南北線", this relies on the earlier "南北線" test carrying its
        // full prefix.
        if (lineName.contains("仙台市営南北線"))                   return DrawableIds.detail_img_sendaikotsu_01;
        if (lineName.contains("北越急行ほくほく線"))               return DrawableIds.detail_img_hokuhoku_01;
        // "信越本線" and "篠ノ井線" share one constant; neither name contains a fragment tested earlier,
        // so order does not affect them.
        if (lineName.contains("篠ノ井線") || lineName.contains("信越本線"))          return DrawableIds.detail_img_jreast_19;
        if (lineName.contains("越後線"))                           return DrawableIds.detail_img_jreast_25;
        if (lineName.contains("羽越本線")) return DrawableIds.detail_img_jreast_29;
        if (lineName.contains("仙石線"))                           return DrawableIds.detail_img_jreast_35;
        // This is the last check; any name still unmatched after it, such as "阪和線" with no section
        // text, returns the generic train icon.
        if (lineName.contains("広島高速交通アストラムライン"))     return DrawableIds.detail_img_astramline_01;

        // 无匹配时的默认图标 (Default fallback)
        return DrawableIds.z_ic_train_0_generic;
    }
}
