/*
 * Immutable pair of a region's code, whose digits place it in the province, city and district
 * tree, and its display name.
 */
package com.lib.jiabao.view.common;

/** One region: its administrative code and name. */
public class CityEntity {
    private final String codeId;
    private final String name;

    public CityEntity(String codeId, String name) {
        this.codeId = codeId;
        this.name = name;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getName() {
        return name;
    }
}
