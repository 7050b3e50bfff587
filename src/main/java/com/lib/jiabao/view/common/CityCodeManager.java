package com.lib.jiabao.view.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district lists for the area picker, from a built-in table of administrative
 * codes: a province code ends in 0000, a city code in 00, and a child shares its parent's leading
 * digits. getCitys and getDistricts also replace the current city / district list.
 */
public class CityCodeManager {
    private static final String TABLE = "110000北京市,110100北京市,110101东城区,110102西城区,110105朝阳区,110108海淀区,"
            + "310000上海市,310100上海市,310101黄浦区,310104徐汇区,310115浦东新区,"
            + "330000浙江省,330100杭州市,330102上城区,330106西湖区,330108滨江区,330200宁波市,330203海曙区,330212鄞州区,"
            + "440000广东省,440100广州市,440104越秀区,440106天河区,440300深圳市,440303罗湖区,440304福田区";
    private static CityCodeManager instance;
    private final List<CityEntity> all = new ArrayList<>();
    private final List<CityEntity> provinceList = new ArrayList<>();
    private final List<CityEntity> cityList = new ArrayList<>();
    private final List<CityEntity> districtList = new ArrayList<>();

    public static synchronized CityCodeManager sharedInstance() {
        if (instance == null) instance = new CityCodeManager();
        return instance;
    }

    private CityCodeManager() {
        for (String s : TABLE.split(",")) {
            CityEntity e = new CityEntity(s.substring(0, 6), s.substring(6));
            all.add(e);
            if (s.startsWith("0000", 2)) provinceList.add(e);
        }
    }

    public String[] getProvinces() {
        return names(provinceList);
    }

    public String[] getCitys(String provinceCode) {
        fill(cityList, provinceCode.substring(0, 2), true);
        return names(cityList);
    }

    public String[] getDistricts(String cityCode) {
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
