/*
 * Turns a JSON object string into nested Java maps and lists by recursion: objects become HashMaps
 * and arrays become ArrayLists, and other values stay as the org.json objects.
 */
package com.welvirex.travelTest.been;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SimulationExamListBeenNew {
    //JSON字符串
    public static Map<String, Object> parseJSON2Map(String jsonStr) {

        // A string that does not both start with "{" and end with "}", such as "[1]" or " {}", is
        // rejected here without parsing.
        if(jsonStr==null  || !jsonStr.startsWith("{") || !jsonStr.endsWith("}")){
            return null;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        // 最外层解析
        JSONObject json = null;
        try {
            json = new JSONObject(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
            // Braced text that is not valid JSON, such as "{a", also gives null.
            return null;
        }
        Iterator<String> keys = json.keys();
        Object k = null;
        Object v = null;
        while (keys.hasNext()) {
            k = keys.next();
            try {
                v = json.get(k.toString());
            } catch (Exception e) {
                e.printStackTrace();
                v = null;
            }
            // 如果内层还是json的话，继续解析
            if (v instanceof JSONArray) {
                // Array elements that are objects become maps through their string form; other
                // elements, nested arrays included, go into the list unchanged.
                List<Object> list = new ArrayList<Object>();
                JSONArray array = (JSONArray) v;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json2 = null;
                    try {
                        Object obj = array.get(i);
                        if(obj instanceof JSONObject){
                            json2=(JSONObject) obj;
                            list.add(parseJSON2Map(json2.toString()));
                        }else {
                            list.add(obj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                map.put(k.toString(), list);
            } else {
                // Every non-array value is tried as an object: a nested object becomes a map. A
                // string value such as "{\"a\":1}" also becomes the map {a=1}, while 5 or "x" is
                // stored as it was.
                Map<String, Object> map2 = parseJSON2Map(v.toString());
                if (map2 == null) {
                    map.put(k.toString(), v);
                }else {
                    map.put(k.toString(), map2);
                }
            }

        }

        return map;
    }
}
