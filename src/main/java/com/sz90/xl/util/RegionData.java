/*
 * Builds the list of dialing regions from a bundled raw JSON resource, pairing each record's
 * country code and phone code with a localized name, a numeric id and a letter. Both public
 * methods go through loadRegionsFromJson, which reads the text with loadJsonFromRaw, parses it as
 * a JSON array, and looks up names in getCountryNameMap and letters in getCountryFirstLetterMap.
 * Every public call re-reads and re-parses the resource and reassigns the static fields, so
 * results reflect the resource and context at call time. Callers get copies rather than the stored
 * collections. Read and parse failures are caught during loading and produce a shorter or empty
 * list instead of an exception.
 */
package com.sz90.xl.util;

import android.content.Context;

import com.sz90.xl.R;
import com.sz90.xl.model.RegionInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegionData {
    /**
     * Last list built by getAllRegions, reassigned on every call; after the first call it is never
     * null, because loadRegionsFromJson returns the list it creates on every path. Callers only
     * receive copies of it.
     */
    private static List<RegionInfo> cachedRegions = null;
    /**
     * Last id-keyed map built by getRegionMap. It is replaced with a new empty HashMap at the
     * start of each call and filled after loading, so between those two steps it is empty. Like
     * cachedRegions, it is shared static state with no synchronization.
     */
    private static Map<Integer, RegionInfo> cachedRegionMap = null;

    /**
     * 获取所有地区数据
     * @param context Context
     * @return 地区列表
     */
    public static List<RegionInfo> getAllRegions(Context context, String language) {
        // Loads afresh rather than returning the stored list, so the raw resource is read and
        // parsed on every call. The language argument is only passed through to each RegionInfo;
        // the names come from the context's own string resources.
        cachedRegions = loadRegionsFromJson(context, language);
        // Shallow copy: the caller may add, remove or reorder entries without touching
        // cachedRegions, but the RegionInfo objects themselves are shared between both lists.
        return new ArrayList<>(cachedRegions);
    }

    /**
     * 从JSON文件加载地区数据
     * @param context Context
     * @return 地区列表
     */
    private static List<RegionInfo> loadRegionsFromJson(Context context, String language) {
        // Filled as records parse and returned as it stands even when a later step fails, so
        // callers may see fewer regions than the resource holds, or none.
        List<RegionInfo> regions = new ArrayList<>();

        // The outer try covers reading the resource, parsing the top-level array, building both
        // lookup maps and sorting, and any exception there ends loading. Before the loop this
        // leaves the list empty; if the sort throws, the loaded entries come back unsorted or only
        // partly sorted.
        try {
            // An IOException from reading, or a missing raw resource, goes straight to the outer
            // catch.
            String jsonString = loadJsonFromRaw(context);
            // Throws if the text is not a JSON array at the top level, for example an object or
            // empty text, which gives an empty result.
            JSONArray jsonArray = new JSONArray(jsonString);

            // Both maps are rebuilt on every load. Names are resolved through context.getString,
            // so they follow the context's current configuration, not the language argument.
            Map<String, String> countryNames = getCountryNameMap(context);
            Map<String, String> countryLetters = getCountryFirstLetterMap();

            // i is the element's position in the array, counted before any skip, and it also feeds
            // the id of ordinary regions below.
            for (int i = 0; i < jsonArray.length(); i++) {
                // The per-record try lets a non-object element or a failing RegionInfo constructor
                // skip only that element, while the loop moves on.
                try {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    // 使用optString避免null值问题
                    String countryCode = obj.optString("code", "").trim();
                    // A missing key yields the empty default and a whitespace-only value trims to
                    // empty, so both are dropped by the check below.
                    String phoneCode = obj.optString("phoneCode", "").trim();

                    // 跳过无效记录
                    if (countryCode.isEmpty() || phoneCode.isEmpty()) {
                        // A skipped record still uses up its index i, so the ids of later records
                        // keep their gap instead of closing it up.
                        continue;
                    }

                    // A code without a name entry keeps the raw code as its display name. Matching
                    // is exact and case-sensitive, so a record coded "jp" would show "jp".
                    String countryName = countryNames.getOrDefault(countryCode, countryCode);
                    // Default letter for the four fixed codes; ordinary codes overwrite it in the
                    // default branch.
                    String letter = "Z";
                    int id;

                    // 特殊地区处理逻辑
                    switch (countryCode) {
                        // Fixed ids 0 to 3 keep these four codes stable no matter where they sit
                        // in the JSON array. The case labels compare the trimmed code exactly, so
                        // lower-case variants fall to the default branch.
                        case "HK":
                            id = 1;
                            break;
                        case "MO":
                            id = 2;
                            break;
                        case "TW":
                            id = 3;
                            break;
                        case "CN":
                            id = 0;
                            break;
                        default:
                            // Position-based id, always at least 4 because i starts at 0, so it
                            // cannot collide with the fixed ids. For example, the element at index
                            // 10 gets id 14. Inserting or reordering records in the JSON shifts
                            // these ids.
                            id = 4 + i;
                            // Codes absent from the letter map get "#" instead of a letter.
                            letter = countryLetters.getOrDefault(countryCode, "#");
                            break;
                    }

                    // A JSON record that repeats CN, HK, MO or TW yields a second region with the
                    // same fixed id, and no step here removes duplicates.
                    regions.add(new RegionInfo(language, id, countryName, letter, phoneCode, countryCode));
                } catch (Exception e) {
                    // 跳过无法解析的记录
                }
            }

            // Runs after all records are added, so the ids above follow JSON order while the list
            // order follows RegionInfo's natural ordering, which it must provide through
            // Comparable.
            Collections.sort(regions); // 使用RegionInfo内部排序逻辑
        } catch (Exception e) {
            // 读取或解析失败时返回已加载的部分
        }

        // Never null: the list created at the top is returned whether loading finished, stopped
        // early or failed outright.
        return regions;
    }

    /**
     * 从raw目录读取JSON文件内容
     * @param context Context
     * @return JSON字符串
     */
    private static String loadJsonFromRaw(Context context) throws IOException {
        // Lines are appended without separators, so the line breaks in the resource are dropped
        // from the text handed to JSONArray.
        StringBuilder jsonBuilder = new StringBuilder();

        // try-with-resources closes the reader, and with it the raw resource stream, both on
        // success and when readLine throws; the IOException still propagates to
        // loadRegionsFromJson. The stream is decoded explicitly as UTF-8 rather than with the
        // platform default charset.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getResources().openRawResource(R.raw.region), StandardCharsets.UTF_8))) {
            String line;
            // readLine returns null only at end of stream, which ends the loop. An empty resource
            // gives an empty string, which the JSONArray constructor then rejects.
            while ((line = reader.readLine()) != null) {
                jsonBuilder.append(line);
            }
        }

        return jsonBuilder.toString();
    }

    /**
     * 获取地区数据Map（key为地区ID）
     * @param context Context
     * @return 地区Map
     */
    public static Map<Integer, RegionInfo> getRegionMap(Context context, String language) {
        // A new map on each call means ids that are absent from the current load do not linger
        // from an earlier call.
        cachedRegionMap = new HashMap<>();
        // Goes through getAllRegions, so this also reloads the resource and reassigns
        // cachedRegions as a side effect.
        List<RegionInfo> regions = getAllRegions(context, language);
        for (RegionInfo region : regions) {
            // Keys are region ids. When two regions share an id, such as a repeated CN record, the
            // later one in sorted order overwrites the earlier, so the map can hold fewer entries
            // than the list.
            cachedRegionMap.put(region.getId(), region);
        }
        // Returns a copy. As a HashMap it keeps no order, so the sort done during loading cannot
        // be seen through it.
        return new HashMap<>(cachedRegionMap);
    }

    // ==================== 国家数据配置方法 ====================
    // 统一使用 context.getString() 获取多语言名称

    /**
     * 国家代码到国家名称的映射
     */
    private static Map<String, String> getCountryNameMap(Context context) {
        // Built anew on every load with one getString call per code, so the names come out in
        // whatever language the context's resources resolve to at that moment.
        Map<String, String> names = new HashMap<>();
        // 东亚地区
        names.put("CN", context.getString(R.string.region_china));
        // HK, MO and TW still need entries here even though the load gives them fixed ids and
        // letters, because their display names come only from this map.
        names.put("HK", context.getString(R.string.region_hongkong));
        names.put("MO", context.getString(R.string.region_macao));
        names.put("TW", context.getString(R.string.region_taiwan));
        // Keys must match the trimmed JSON code exactly. If a code such as this one were missing
        // from the map, the region would show "JP" as its name instead.
        names.put("JP", context.getString(R.string.region_jp));
        names.put("KR", context.getString(R.string.region_kr));

        // 南亚和东南亚
        names.put("IN", context.getString(R.string.region_in));
        names.put("SG", context.getString(R.string.region_sg));
        names.put("MY", context.getString(R.string.region_my));
        names.put("TH", context.getString(R.string.region_th));
        names.put("VN", context.getString(R.string.region_vn));
        names.put("ID", context.getString(R.string.region_id));
        names.put("PH", context.getString(R.string.region_ph));
        names.put("PK", context.getString(R.string.region_pk));
        names.put("BD", context.getString(R.string.region_bd));

        // 中东地区
        names.put("SA", context.getString(R.string.region_sa));
        names.put("AE", context.getString(R.string.region_ae));
        names.put("QA", context.getString(R.string.region_qa));
        names.put("IR", context.getString(R.string.region_ir));
        names.put("IL", context.getString(R.string.region_il));
        names.put("TR", context.getString(R.string.region_tr));
        names.put("IQ", context.getString(R.string.region_iq));
        names.put("SY", context.getString(R.string.region_sy));
        names.put("JO", context.getString(R.string.region_jo));
        names.put("KW", context.getString(R.string.region_kw));
        names.put("BH", context.getString(R.string.region_bh));
        names.put("OM", context.getString(R.string.region_om));

        // 其他亚洲国家
        names.put("LK", context.getString(R.string.region_lk));
        names.put("NP", context.getString(R.string.region_np));
        names.put("AF", context.getString(R.string.region_af));
        names.put("MM", context.getString(R.string.region_mm));
        names.put("KH", context.getString(R.string.region_kh));
        names.put("LA", context.getString(R.string.region_la));
        names.put("KZ", context.getString(R.string.region_kz));
        names.put("KG", context.getString(R.string.region_kg));
        names.put("UZ", context.getString(R.string.region_uz));
        names.put("TJ", context.getString(R.string.region_tj));
        names.put("TM", context.getString(R.string.region_tm));
        names.put("MN", context.getString(R.string.region_mn));

        // 欧洲地区
        names.put("DE", context.getString(R.string.region_de));
        names.put("GB", context.getString(R.string.region_gb));
        names.put("FR", context.getString(R.string.region_fr));
        names.put("IT", context.getString(R.string.region_it));
        names.put("ES", context.getString(R.string.region_es));
        names.put("PT", context.getString(R.string.region_pt));
        names.put("NL", context.getString(R.string.region_nl));
        names.put("BE", context.getString(R.string.region_be));
        names.put("CH", context.getString(R.string.region_ch));
        names.put("AT", context.getString(R.string.region_at));
        names.put("SE", context.getString(R.string.region_se));
        names.put("NO", context.getString(R.string.region_no));
        names.put("DK", context.getString(R.string.region_dk));
        names.put("FI", context.getString(R.string.region_fi));
        names.put("PL", context.getString(R.string.region_pl));
        names.put("RU", context.getString(R.string.region_ru));
        names.put("UA", context.getString(R.string.region_ua));
        names.put("CZ", context.getString(R.string.region_cz));
        names.put("HU", context.getString(R.string.region_hu));
        names.put("RO", context.getString(R.string.region_ro));
        names.put("GR", context.getString(R.string.region_gr));
        names.put("IE", context.getString(R.string.region_ie));
        names.put("BG", context.getString(R.string.region_bg));
        names.put("BY", context.getString(R.string.region_by));
        names.put("MD", context.getString(R.string.region_md));
        names.put("SK", context.getString(R.string.region_sk));
        names.put("HR", context.getString(R.string.region_hr));
        names.put("BA", context.getString(R.string.region_ba));
        names.put("RS", context.getString(R.string.region_rs));
        names.put("MK", context.getString(R.string.region_mk));
        names.put("AL", context.getString(R.string.region_al));
        names.put("MT", context.getString(R.string.region_mt));
        names.put("CY", context.getString(R.string.region_cy));
        names.put("IS", context.getString(R.string.region_is));
        names.put("LI", context.getString(R.string.region_li));
        names.put("LU", context.getString(R.string.region_lu));
        names.put("LT", context.getString(R.string.region_lt));
        names.put("LV", context.getString(R.string.region_lv));
        names.put("EE", context.getString(R.string.region_ee));
        names.put("AD", context.getString(R.string.region_ad));
        names.put("MC", context.getString(R.string.region_mc));
        names.put("SM", context.getString(R.string.region_sm));
        names.put("VA", context.getString(R.string.region_va));
        names.put("GE", context.getString(R.string.region_ge));
        names.put("AM", context.getString(R.string.region_am));
        names.put("AZ", context.getString(R.string.region_az));

        // 美洲
        names.put("US", context.getString(R.string.region_us));
        names.put("CA", context.getString(R.string.region_ca));
        names.put("MX", context.getString(R.string.region_mx));
        names.put("BR", context.getString(R.string.region_br));
        names.put("AR", context.getString(R.string.region_ar));
        names.put("CL", context.getString(R.string.region_cl));
        names.put("PE", context.getString(R.string.region_pe));
        names.put("CO", context.getString(R.string.region_co));
        names.put("VE", context.getString(R.string.region_ve));
        names.put("EC", context.getString(R.string.region_ec));
        names.put("BO", context.getString(R.string.region_bo));
        names.put("PY", context.getString(R.string.region_py));
        names.put("UY", context.getString(R.string.region_uy));
        names.put("GY", context.getString(R.string.region_gy));
        names.put("SR", context.getString(R.string.region_sr));
        names.put("GF", context.getString(R.string.region_gf));
        names.put("CR", context.getString(R.string.region_cr));
        names.put("PA", context.getString(R.string.region_pa));
        names.put("GT", context.getString(R.string.region_gt));
        names.put("SV", context.getString(R.string.region_sv));
        names.put("HN", context.getString(R.string.region_hn));
        names.put("NI", context.getString(R.string.region_ni));
        names.put("CU", context.getString(R.string.region_cu));
        names.put("JM", context.getString(R.string.region_jm));
        names.put("HT", context.getString(R.string.region_ht));
        names.put("DO", context.getString(R.string.region_do));
        names.put("TT", context.getString(R.string.region_tt));
        names.put("BS", context.getString(R.string.region_bs));
        names.put("BB", context.getString(R.string.region_bb));
        names.put("AG", context.getString(R.string.region_ag));
        names.put("DM", context.getString(R.string.region_dm));
        names.put("GD", context.getString(R.string.region_gd));
        names.put("KN", context.getString(R.string.region_kn));
        names.put("LC", context.getString(R.string.region_lc));
        names.put("VC", context.getString(R.string.region_vc));
        names.put("CW", context.getString(R.string.region_cw));
        names.put("GL", context.getString(R.string.region_gl));
        names.put("AS", context.getString(R.string.region_as));

        // 大洋洲
        names.put("AU", context.getString(R.string.region_au));
        names.put("NZ", context.getString(R.string.region_nz));
        names.put("FJ", context.getString(R.string.region_fj));
        names.put("PG", context.getString(R.string.region_pg));
        names.put("VU", context.getString(R.string.region_vu));
        names.put("TO", context.getString(R.string.region_to));
        names.put("WS", context.getString(R.string.region_ws));
        names.put("SB", context.getString(R.string.region_sb));
        names.put("NC", context.getString(R.string.region_nc));
        names.put("KI", context.getString(R.string.region_ki));
        names.put("TV", context.getString(R.string.region_tv));
        names.put("BN", context.getString(R.string.region_bn));

        // 非洲
        names.put("EG", context.getString(R.string.region_eg));
        names.put("ZA", context.getString(R.string.region_za));
        names.put("NG", context.getString(R.string.region_ng));
        names.put("KE", context.getString(R.string.region_ke));
        names.put("MA", context.getString(R.string.region_ma));
        names.put("DZ", context.getString(R.string.region_dz));
        names.put("ET", context.getString(R.string.region_et));
        names.put("ZM", context.getString(R.string.region_zm));
        names.put("ZW", context.getString(R.string.region_zw));
        names.put("CG", context.getString(R.string.region_cg));
        names.put("CD", context.getString(R.string.region_cd));
        names.put("SD", context.getString(R.string.region_sd));
        names.put("SS", context.getString(R.string.region_ss));
        names.put("TZ", context.getString(R.string.region_tz));
        names.put("UG", context.getString(R.string.region_ug));
        names.put("GH", context.getString(R.string.region_gh));
        names.put("ML", context.getString(R.string.region_ml));
        names.put("MZ", context.getString(R.string.region_mz));
        names.put("MG", context.getString(R.string.region_mg));
        names.put("TN", context.getString(R.string.region_tn));
        names.put("LY", context.getString(R.string.region_ly));
        names.put("CM", context.getString(R.string.region_cm));
        names.put("CI", context.getString(R.string.region_ci));
        names.put("BF", context.getString(R.string.region_bf));
        names.put("NE", context.getString(R.string.region_ne));
        names.put("BW", context.getString(R.string.region_bw));
        names.put("NA", context.getString(R.string.region_na));
        names.put("MW", context.getString(R.string.region_mw));
        names.put("MU", context.getString(R.string.region_mu));
        names.put("MR", context.getString(R.string.region_mr));
        names.put("SN", context.getString(R.string.region_sn));
        names.put("GA", context.getString(R.string.region_ga));
        names.put("GN", context.getString(R.string.region_gn));
        names.put("GW", context.getString(R.string.region_gw));
        names.put("CV", context.getString(R.string.region_cv));
        names.put("ST", context.getString(R.string.region_st));
        names.put("RW", context.getString(R.string.region_rw));
        names.put("BI", context.getString(R.string.region_bi));
        names.put("AO", context.getString(R.string.region_ao));
        names.put("TD", context.getString(R.string.region_td));
        names.put("CF", context.getString(R.string.region_cf));
        names.put("ER", context.getString(R.string.region_er));
        names.put("DJ", context.getString(R.string.region_dj));
        names.put("SO", context.getString(R.string.region_so));
        names.put("SL", context.getString(R.string.region_sl));
        names.put("LR", context.getString(R.string.region_lr));
        names.put("GM", context.getString(R.string.region_gm));
        names.put("GQ", context.getString(R.string.region_gq));
        names.put("SC", context.getString(R.string.region_sc));
        names.put("KM", context.getString(R.string.region_km));
        names.put("BJ", context.getString(R.string.region_bj));
        names.put("TG", context.getString(R.string.region_tg));
        names.put("SZ", context.getString(R.string.region_sz));

        // 其他地区
        names.put("RE", context.getString(R.string.region_re));
        names.put("AX", context.getString(R.string.region_ax));
        names.put("BL", context.getString(R.string.region_bl));
        names.put("BT", context.getString(R.string.region_bt));
        names.put("BZ", context.getString(R.string.region_bz));
        names.put("FO", context.getString(R.string.region_fo));
        names.put("GG", context.getString(R.string.region_gg));
        names.put("GU", context.getString(R.string.region_gu));
        names.put("IM", context.getString(R.string.region_im));
        names.put("IO", context.getString(R.string.region_io));
        names.put("JE", context.getString(R.string.region_je));
        names.put("LS", context.getString(R.string.region_ls));
        names.put("MF", context.getString(R.string.region_mf));
        names.put("MP", context.getString(R.string.region_mp));
        names.put("MQ", context.getString(R.string.region_mq));
        names.put("MS", context.getString(R.string.region_ms));
        names.put("MV", context.getString(R.string.region_mv));
        names.put("PR", context.getString(R.string.region_pr));
        names.put("PW", context.getString(R.string.region_pw));
        names.put("SH", context.getString(R.string.region_sh));
        names.put("SI", context.getString(R.string.region_si));
        names.put("SJ", context.getString(R.string.region_sj));
        names.put("TC", context.getString(R.string.region_tc));
        names.put("TK", context.getString(R.string.region_tk));
        names.put("TL", context.getString(R.string.region_tl));
        names.put("UM", context.getString(R.string.region_um));
        names.put("VI", context.getString(R.string.region_vi));
        names.put("WF", context.getString(R.string.region_wf));
        names.put("XK", context.getString(R.string.region_xk));
        names.put("YT", context.getString(R.string.region_yt));
        names.put("GP", context.getString(R.string.region_gp));
        names.put("ME", context.getString(R.string.region_me));
        names.put("PF", context.getString(R.string.region_pf));

        // Returns a fresh mutable map for each call; loadRegionsFromJson only reads from it.
        return names;
    }

    /**
     * 国家代码到首字母的映射
     */
    private static Map<String, String> getCountryFirstLetterMap() {
        // Consulted only in the default branch of the load switch, so it has no entries for CN,
        // HK, MO or TW, whose letter is fixed at "Z". Codes missing here get "#".
        Map<String, String> letters = new HashMap<>();
        // Many codes share a letter, for example JP, CH and SE all map to "R", so the letter
        // groups regions rather than identifying one.
        letters.put("JP", "R");  // 日本
        letters.put("KR", "H");  // 韩国
        letters.put("IN", "Y");  // 印度
        letters.put("SG", "X");  // 新加坡
        letters.put("MY", "M");  // 马来西亚
        letters.put("TH", "T");  // 泰国
        letters.put("VN", "Y");  // 越南
        letters.put("ID", "Y");  // 印尼
        letters.put("PH", "F");  // 菲律宾
        letters.put("PK", "B");  // 巴基斯坦
        letters.put("BD", "M");  // 孟加拉
        letters.put("SA", "S");  // 沙特
        letters.put("AE", "A");  // 阿联酋
        letters.put("QA", "K");  // 卡塔尔
        letters.put("IR", "Y");  // 伊朗
        letters.put("IL", "Y");  // 以色列
        letters.put("TR", "T");  // 土耳其
        letters.put("IQ", "Y");  // 伊拉克
        letters.put("SY", "X");  // 叙利亚
        letters.put("JO", "Y");  // 约旦
        letters.put("KW", "K");  // 科威特
        letters.put("BH", "B");  // 巴林
        letters.put("OM", "A");  // 阿曼
        letters.put("LK", "S");  // 斯里兰卡
        letters.put("NP", "N");  // 尼泊尔
        letters.put("AF", "A");  // 阿富汗
        letters.put("MM", "M");  // 缅甸
        letters.put("KH", "J");  // 柬埔寨
        letters.put("LA", "L");  // 老挝
        letters.put("KZ", "H");  // 哈萨克斯坦
        letters.put("KG", "J");  // 吉尔吉斯斯坦
        letters.put("UZ", "W");  // 乌兹别克斯坦
        letters.put("TJ", "T");  // 塔吉克斯坦
        letters.put("TM", "T");  // 土库曼斯坦
        letters.put("MN", "M");  // 蒙古
        // Values are one-letter strings, the same type as the "Z" and "#" fallbacks in the load
        // loop, and are passed unchanged to RegionInfo.
        letters.put("DE", "D");  // 德国
        letters.put("GB", "Y");  // 英国
        letters.put("FR", "F");  // 法国
        letters.put("IT", "Y");  // 意大利
        letters.put("ES", "X");  // 西班牙
        letters.put("PT", "P");  // 葡萄牙
        letters.put("NL", "H");  // 荷兰
        letters.put("BE", "B");  // 比利时
        letters.put("CH", "R");  // 瑞士
        letters.put("AT", "A");  // 奥地利
        letters.put("SE", "R");  // 瑞典
        letters.put("NO", "N");  // 挪威
        letters.put("DK", "D");  // 丹麦
        letters.put("FI", "F");  // 芬兰
        letters.put("PL", "B");  // 波兰
        letters.put("RU", "E");  // 俄罗斯
        letters.put("UA", "W");  // 乌克兰
        letters.put("CZ", "J");  // 捷克
        letters.put("HU", "X");  // 匈牙利
        letters.put("RO", "L");  // 罗马尼亚
        letters.put("GR", "X");  // 希腊
        letters.put("IE", "A");  // 爱尔兰
        letters.put("BG", "B");  // 保加利亚
        letters.put("BY", "B");  // 白俄罗斯
        letters.put("MD", "M");  // 摩尔多瓦
        letters.put("SK", "S");  // 斯洛伐克
        letters.put("HR", "K");  // 克罗地亚
        letters.put("BA", "B");  // 波黑
        letters.put("RS", "S");  // 塞尔维亚
        letters.put("MK", "M");  // 北马其顿
        letters.put("AL", "A");  // 阿尔巴尼亚
        letters.put("MT", "M");  // 马耳他
        letters.put("CY", "S");  // 塞浦路斯
        letters.put("IS", "B");  // 冰岛
        letters.put("LI", "L");  // 列支敦士登
        letters.put("LU", "L");  // 卢森堡
        letters.put("LT", "L");  // 立陶宛
        letters.put("LV", "L");  // 拉脱维亚
        letters.put("EE", "A");  // 爱沙尼亚
        letters.put("AD", "A");  // 安道尔
        letters.put("MC", "M");  // 摩纳哥
        letters.put("SM", "S");  // 圣马力诺
        letters.put("VA", "F");  // 梵蒂冈
        letters.put("GE", "G");  // 格鲁吉亚
        letters.put("AM", "A");  // 亚美尼亚
        letters.put("AZ", "A");  // 阿塞拜疆
        // The letter cannot be derived from the code itself: US maps to "M" and CA to "J", so
        // every code that should carry a letter needs its own entry here.
        letters.put("US", "M");  // 美国
        letters.put("CA", "J");  // 加拿大
        letters.put("MX", "M");  // 墨西哥
        letters.put("BR", "B");  // 巴西
        letters.put("AR", "A");  // 阿根廷
        letters.put("CL", "Z");  // 智利
        letters.put("PE", "B");  // 秘鲁
        letters.put("CO", "G");  // 哥伦比亚
        letters.put("VE", "W");  // 委内瑞拉
        letters.put("EC", "E");  // 厄瓜多尔
        letters.put("BO", "B");  // 玻利维亚
        letters.put("PY", "B");  // 巴拉圭
        letters.put("UY", "W");  // 乌拉圭
        letters.put("GY", "G");  // 圭亚那
        letters.put("SR", "S");  // 苏里南
        letters.put("GF", "F");  // 法属圭亚那
        letters.put("CR", "G");  // 哥斯达黎加
        letters.put("PA", "B");  // 巴拿马
        letters.put("GT", "W");  // 危地马拉
        letters.put("SV", "S");  // 萨尔瓦多
        letters.put("HN", "H");  // 洪都拉斯
        letters.put("NI", "N");  // 尼加拉瓜
        letters.put("CU", "G");  // 古巴
        letters.put("JM", "Y");  // 牙买加
        letters.put("HT", "H");  // 海地
        letters.put("DO", "D");  // 多米尼加
        letters.put("TT", "T");  // 特立尼达和多巴哥
        letters.put("BS", "B");  // 巴哈马
        letters.put("BB", "B");  // 巴巴多斯
        letters.put("AG", "A");  // 安提瓜和巴布达
        letters.put("DM", "D");  // 多米尼克
        letters.put("GD", "G");  // 格林纳达
        letters.put("KN", "K");  // 圣基茨和尼维斯
        letters.put("LC", "L");  // 圣卢西亚
        letters.put("VC", "S");  // 圣文森特和格林纳丁斯
        letters.put("CW", "K");  // 库拉索
        letters.put("GL", "G");  // 格陵兰
        letters.put("AS", "M");  // 美属萨摩亚
        // This map and the name map are independent, and a code present in only one of them still
        // loads, taking its raw code as the name or "#" as the letter.
        letters.put("AU", "A");  // 澳大利亚
        letters.put("NZ", "X");  // 新西兰
        letters.put("FJ", "F");  // 斐济
        letters.put("PG", "B");  // 巴布亚新几内亚
        letters.put("VU", "W");  // 瓦努阿图
        letters.put("TO", "T");  // 汤加
        letters.put("WS", "S");  // 萨摩亚
        letters.put("SB", "S");  // 所罗门群岛
        letters.put("NC", "X");  // 新喀里多尼亚
        letters.put("KI", "J");  // 基里巴斯
        letters.put("TV", "T");  // 图瓦卢
        letters.put("BN", "W");  // 文莱
        // Entries are plain literals with no context lookup, so unlike the name map this one does
        // not change with the locale or the language argument.
        letters.put("EG", "A");  // 埃及
        letters.put("ZA", "N");  // 南非
        letters.put("NG", "N");  // 尼日利亚
        letters.put("KE", "K");  // 肯尼亚
        letters.put("MA", "M");  // 摩洛哥
        letters.put("DZ", "A");  // 阿尔及利亚
        letters.put("ET", "A");  // 埃塞俄比亚
        letters.put("ZM", "Z");  // 赞比亚
        letters.put("ZW", "J");  // 津巴布韦
        letters.put("CG", "G");  // 刚果共和国
        letters.put("CD", "G");  // 刚果民主共和国
        letters.put("SD", "S");  // 苏丹
        letters.put("SS", "N");  // 南苏丹
        letters.put("TZ", "T");  // 坦桑尼亚
        letters.put("UG", "W");  // 乌干达
        letters.put("GH", "J");  // 加纳
        letters.put("ML", "M");  // 马里
        letters.put("MZ", "M");  // 莫桑比克
        letters.put("MG", "M");  // 马达加斯加
        letters.put("TN", "T");  // 突尼斯
        letters.put("LY", "L");  // 利比亚
        letters.put("CM", "K");  // 喀麦隆
        letters.put("CI", "K");  // 科特迪瓦
        letters.put("BF", "B");  // 布基纳法索
        letters.put("NE", "N");  // 尼日尔
        letters.put("BW", "B");  // 博茨瓦纳
        letters.put("NA", "N");  // 纳米比亚
        letters.put("MW", "M");  // 马拉维
        letters.put("MU", "M");  // 毛里求斯
        letters.put("MR", "M");  // 毛里塔尼亚
        letters.put("SN", "S");  // 塞内加尔
        letters.put("GA", "J");  // 加蓬
        letters.put("GN", "J");  // 几内亚
        letters.put("GW", "J");  // 几内亚比绍
        letters.put("CV", "F");  // 佛得角
        letters.put("ST", "S");  // 圣多美和普林西比
        letters.put("RW", "L");  // 卢旺达
        letters.put("BI", "B");  // 布隆迪
        letters.put("AO", "A");  // 安哥拉
        letters.put("TD", "Z");  // 乍得
        letters.put("CF", "Z");  // 中非共和国
        letters.put("ER", "E");  // 厄立特里亚
        letters.put("DJ", "J");  // 吉布提
        letters.put("SO", "S");  // 索马里
        letters.put("SL", "S");  // 塞拉利昂
        letters.put("LR", "L");  // 利比里亚
        letters.put("GM", "G");  // 冈比亚
        letters.put("GQ", "C");  // 赤道几内亚
        letters.put("SC", "S");  // 塞舌尔
        letters.put("KM", "K");  // 科摩罗
        letters.put("BJ", "B");  // 贝宁
        letters.put("TG", "D");  // 多哥
        letters.put("SZ", "S");  // 斯威士兰
        // A repeated key would replace the earlier value without any error, so a code listed twice
        // keeps only its later letter.
        letters.put("RE", "L");  // 留尼汪
        letters.put("AX", "A");  // 奥兰群岛
        letters.put("BL", "S");  // 圣巴泰勒米
        letters.put("BT", "B");  // 不丹
        letters.put("BZ", "B");  // 伯利兹
        letters.put("FO", "F");  // 法罗群岛
        letters.put("GG", "G");  // 根西岛
        letters.put("GU", "G");  // 关岛
        letters.put("IM", "M");  // 马恩岛
        letters.put("IO", "Y");  // 英属印度洋领地
        letters.put("JE", "Z");  // 泽西岛
        letters.put("LS", "L");  // 莱索托
        letters.put("MF", "F");  // 法属圣马丁
        letters.put("MP", "B");  // 北马里亚纳群岛
        letters.put("MQ", "M");  // 马提尼克
        letters.put("MS", "M");  // 蒙特塞拉特
        letters.put("MV", "M");  // 马尔代夫
        letters.put("PW", "B");  // 帕劳
        letters.put("PR", "B");  // 波多黎各
        letters.put("SH", "S");  // 圣赫勒拿岛
        letters.put("SI", "S");  // 斯洛文尼亚
        letters.put("SJ", "S");  // 斯瓦尔巴群岛
        letters.put("TC", "T");  // 特克斯和凯科斯群岛
        letters.put("TK", "T");  // 托克劳
        letters.put("TL", "D");  // 东帝汶
        letters.put("UM", "M");  // 美国本土外小岛屿
        letters.put("VI", "W");  // 美属维尔京群岛
        letters.put("WF", "W");  // 瓦利斯和富图纳
        letters.put("XK", "K");  // 科索沃
        letters.put("YT", "M");  // 马约特岛
        letters.put("GP", "G");  // 瓜德罗普
        letters.put("ME", "H");  // 黑山
        letters.put("PF", "F");  // 法属玻利尼西亚
        // A new map is built on every load. Callers get their own instance and cannot rely on any
        // iteration order, since it is a HashMap.
        return letters;
    }
}
