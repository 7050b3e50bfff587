/* Stand-in for the OkGo library (com.lzy.okgo), which no registry serves: named form fields and files. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
