/*
 * Reads the code table once into a flat list in file order plus the province list; city and
 * district lists are rebuilt from the flat list on each request by code prefix and suffix. The
 * list getters return the live lists, so they show the last getCitys or getDistricts result and
 * change with the next call.
 */
package com.lib.jiabao.view.common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatro.httplib.LibApplication;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Province / city / district lists for the area picker, from the app's assets/cities.json (administrative
 * code to name): a province code ends in 0000, a city code in 00, and a child shares its parent's leading
 * digits. getCitys and getDistricts also replace the current city / district list.
 */
public class CityCodeManager {
    private static CityCodeManager instance;
    private final List<CityEntity> all = new ArrayList<>();
    private final List<CityEntity> provinceList = new ArrayList<>();
    private final List<CityEntity> cityList = new ArrayList<>();
    private final List<CityEntity> districtList = new ArrayList<>();

    /**
     * Synchronized so concurrent first calls read the asset only once, on the calling thread.
     */
    public static synchronized CityCodeManager sharedInstance() {
        if (instance == null) instance = new CityCodeManager();
        return instance;
    }

    private CityCodeManager() {
        try (Reader in = new InputStreamReader(LibApplication.getInstance().getAssets().open("cities.json"), StandardCharsets.UTF_8)) {
            // A LinkedHashMap keeps the JSON's key order, so every list follows the file's order.
            Map<String, String> table = new Gson().fromJson(in, new TypeToken<LinkedHashMap<String, String>>() {
            }.getType());
            for (Map.Entry<String, String> row : table.entrySet()) {
                CityEntity e = new CityEntity(row.getKey(), row.getValue());
                all.add(e);
                if (row.getKey().endsWith("0000")) provinceList.add(e);
            }
        } catch (IOException e) {
            // The first sharedInstance call throws; instance stays null, so a later call tries to
            // load again.
            throw new IllegalStateException("cities.json not shipped", e);
        }
    }

    public String[] getProvinces() {
        return names(provinceList);
    }

    public String[] getCitys(String provinceCode) {
        // Cities share the province's first two digits and end in 00 but not 0000, e.g. 440000
        // gives 440100 but not 440000 or 440103.
        fill(cityList, provinceCode.substring(0, 2), true);
        return names(cityList);
    }

    public String[] getDistricts(String cityCode) {
        // Districts share the city's first four digits and do not end in 00, e.g. 440100 gives
        // 440103 but not 440100.
        fill(districtList, cityCode.substring(0, 4), false);
        return names(districtList);
    }

    public List<CityEntity> getProvinceList() {
        return provinceList;
    }

    public List<CityEntity> getCityList() {
        return cityList;
    }

    public List<CityEntity> getDistrictList() {
        return districtList;
    }

    private void fill(List<CityEntity> out, String prefix, boolean cities) {
        out.clear();
        for (CityEntity e : all) {
            String c = e.getCodeId();
            if (c.startsWith(prefix) && c.endsWith("00") == cities && !c.endsWith(cities ? "0000" : "00")) out.add(e);
        }
    }

    private static String[] names(List<CityEntity> list) {
        String[] r = new String[list.size()];
        for (int i = 0; i < r.length; i++) r[i] = list.get(i).getName();
        return r;
    }
}
