/*
 * Rewrites outgoing POST requests into signed form posts. The request body is read as UTF-8 text
 * and parsed as a JSON object into a map using the nested adapter. For POST, the map gains a
 * 5-digit nonce and a millisecond timestamp, is signed, and is re-sent as a form body with the
 * sign added. Other methods pass through unchanged. The adapter keeps integral numbers as Long
 * rather than Gson's default Double, so a value like 3 is sent and signed as "3" instead of "3.0".
 */
package com.hg365.model.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.hg365.util.common.LogUtils;
import com.hg365.util.common.PhoneUtils;
import com.hg365.util.common.SignatureUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class CommonParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        String oldMethod = oldRequest.method();
        String oldUrl = oldRequest.url().toString();
        // A null body gives "" here, which Gson parses to null, so the check below falls back to
        // an empty map and only the common parameters are sent.
        String bodyString = getParamContent(oldRequest.body());
        
        LogUtils.error("---拦截器"+ oldRequest.url()+"---" +oldRequest.method()+"--bodyString:"+bodyString);
        // The adapter is bound to the Map<String, Object> type, so it also decodes the top-level
        // object, not just nested values.
        Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>(){}.getType(), new MapTypeAdapter()).create();
        Map<String,Object> mapOld = gson.fromJson(bodyString, new TypeToken<Map<String, Object>>(){}.getType());
        if (mapOld == null){
            mapOld = new HashMap<>();
        }
        String nonceStr = PhoneUtils.randomDigits(5);
        String timeStamp = System.currentTimeMillis()+"";
        
        
        // 拦截post请求，附加公共参数
        if ("POST".equals(oldMethod)) {
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            // 在第一次构建时，把公共参数和其他所有参数都放进去
            mapOld.put("nonceStr", nonceStr);
            mapOld.put("timeStamp", timeStamp);
            // Signing happens after nonceStr and timeStamp are added, so both are covered. It
            // happens before "sign" is added, and that key goes only into the form, never into the
            // signed map.
            String sign = SignatureUtil.signParams(mapOld);
            Iterator iter = mapOld.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                LogUtils.error(entry.getKey() + ":" + entry.getValue());
                // Null JSON values are left out of the form body. Other values are sent as their
                // toString(), so nested objects and arrays arrive in Java map or list text form.
                if (entry.getValue() == null) {
                    continue;
                }
                formBodyBuilder.add((java.lang.String) entry.getKey(), entry.getValue().toString());
                
            }
            formBodyBuilder.add("sign",sign);
            FormBody newBody = formBodyBuilder.build();
            
            // 用新的公共的参数的构建出一个请求对象，把老的请求对象里面的参数覆盖
            oldRequest = oldRequest.newBuilder().url(oldUrl).post(newBody).build();
            LogUtils.error("POST newBody   :"+new Gson().toJson(newBody));
            LogUtils.error("POST oldUrl   :"+oldUrl);
        }
        return chain.proceed(oldRequest);
    }

    /**
     * Serialises the body into an okio Buffer. If writing fails, the stack trace is printed and
     * whatever bytes were already written are returned.
     */
    private String getParamContent(RequestBody requestBody) {
        if (null == requestBody) {
            return "";
        }
        Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buffer.readUtf8();
    }
    
    public class MapTypeAdapter extends TypeAdapter<Object> {
        @Override public Object read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case BEGIN_ARRAY:
                    List<Object> list = new ArrayList<Object>();
                    in.beginArray();
                    while (in.hasNext()) {
                        list.add(read(in));
                    }
                    in.endArray();
                    return list;
                
                // LinkedTreeMap keeps keys in document order, so the form fields follow the JSON
                // order.
                case BEGIN_OBJECT:
                    Map<String, Object> map = new LinkedTreeMap<String, Object>();
                    in.beginObject();
                    while (in.hasNext()) {
                        map.put(in.nextName(), read(in));
                    }
                    in.endObject();
                    return map;
                
                case STRING:
                    return in.nextString();
                
                case NUMBER:
                    /**
                     * 改写数字的处理逻辑，将数字值分为整型与浮点型。
                     */
                    String numStr = in.nextString();
                    // For example, "12" parses directly to Long 12. "1.0" fails here but is
                    // integral, so it becomes Long 1. "1.5" stays Double 1.5.
                    try {
                        return Long.parseLong(numStr);
                    } catch (NumberFormatException ignored) {
                    }
                    // A value such as "1e20" is above the long range. Casting it would clamp, so
                    // it is returned as a double before the integral check.
                    double dbNum = Double.parseDouble(numStr);
                    
                    // 数字超过long的最大值，返回浮点类型
                    if (dbNum > Long.MAX_VALUE) {
                        return dbNum;
                    }
                    
                    // 判断数字是否为整数值
                    long lngNum = (long) dbNum;
                    if (dbNum == lngNum) {
                        return lngNum;
                    } else {
                        return dbNum;
                    }
                
                case BOOLEAN:
                    return in.nextBoolean();
                
                case NULL:
                    in.nextNull();
                    return null;
                
                default:
                    // Reached only for tokens such as END_OBJECT or NAME appearing where a value
                    // is expected.
                    throw new IllegalStateException();
            }
        }
        
        @Override public void write(JsonWriter out, Object value) {
        
        }
    }
}
