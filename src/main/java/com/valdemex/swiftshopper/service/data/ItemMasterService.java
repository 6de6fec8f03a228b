/*
 * Looks up a product by UPC on a remote item API, which replies in XML, and turns its nutrition
 * section into a list of small maps. That list is posted as an ItemMasterResponse event.
 * startItemMasterService queues an intent, and onHandleIntent passes the UPC to executeItemMaster.
 * That method fires an RxJava request on the io scheduler, so the response handling and parsing
 * run on an io thread after onHandleIntent has returned. mApiInterface must be built in onCreate
 * before any intent is handled. Network, IO and JSON failures are all posted as events, through
 * mThrowableConsumer or the catch blocks.
 */
package com.valdemex.swiftshopper.service.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.utils.Validations;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public class ItemMasterService extends BaseIntentService {

    /**
     * Shared error handler for the request: it prints the stack trace and posts the throwable as
     * an event, so subscribers see failures too, including the NoConnectivityException thrown by
     * ConnectivityInterceptor.
     */
    private Consumer<Throwable> mThrowableConsumer;

    private static final String ACTION = "com.valdemex.swiftshopper.service.data.action.";

    // Extra keys
    private static final String EXTRA = "com.valdemex.swiftshopper.service.data.extra.";

    // Actions for item master
    private static final String ACTION_ITEM_MASTER = ACTION + "ItemMaster";

    // Parameters for item master
    private static final String EXTRA_ITEM_MASTER = EXTRA + "ItemMaster";

    // retrofit api interface
    private ApiInterface mApiInterface;

    public static void startItemMasterService(Context context, String upc) {

        Bundle bundle = new Bundle();
        // The UPC travels in the extras under EXTRA_ITEM_MASTER; onHandleIntent reads it back only
        // when the action equals ACTION_ITEM_MASTER, and ignores intents with any other action.
        bundle.putString(EXTRA_ITEM_MASTER, upc);

        Intent intent = new Intent(context, ItemMasterService.class);
        intent.setAction(ACTION_ITEM_MASTER);
        intent.putExtras(bundle);
        context.startService(intent);
    }

    public ItemMasterService() {
        super("ItemMasterService");

        mThrowableConsumer = throwable -> {

            throwable.printStackTrace();

            if (throwable instanceof ConnectivityInterceptor.NoConnectivityException) {
                // No internet connectivity error thrown
            }

            postEvent(throwable);
        };
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        if (intent != null) {

            String action = intent.getAction();
            Bundle bundle = intent.getExtras();

            if (ACTION_ITEM_MASTER.equals(action)) {

                String upc = bundle.getString(EXTRA_ITEM_MASTER);
                executeItemMaster(upc);
            }
        }
    }

    public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> retMap = new HashMap<>();

        // This is a reference check against the JSONObject.NULL sentinel; in that case an empty,
        // mutable map is returned instead of a conversion.
        if(json != JSONObject.NULL) {
            retMap = toMap(json);
        }
        return retMap;
    }

    /**
     * Deep conversion: nested objects become HashMaps and arrays become Lists, while strings,
     * numbers and booleans are kept as they are. For example {"a":{"b":[1,2]}} becomes
     * {a={b=[1,2]}}. Key order is lost in the HashMap.
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();

        Iterator keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = (String) keysItr.next();
            Object value = object.get(key);

            if(value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if(value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Mirror of toMap for arrays; element order is kept.
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for(int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if(value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if(value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    private void executeItemMaster(String upc) {

        // The query parameters are the UPC plus the fixed values 200 and "png", each keyed by a
        // string resource.
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put(getString(R.string.param_upc), upc);
        parameters.put(getString(R.string.param_epf), 200);
        parameters.put(getString(R.string.param_ef), "png");

        mApiInterface.getItemMaster(getItemMasterHeaders(), parameters)
                .subscribeOn(Schedulers.io())
                .subscribe(itemMasterResponse -> onItemMasterSuccess(itemMasterResponse), mThrowableConsumer);
    }

    private void onItemMasterSuccess(ResponseBody body) {

        try {
            // body.string() reads the whole reply into memory. When an XML element has both
            // attributes and text, org.json's XML.toJSONObject puts the text under the key
            // "content", and parseJson relies on that.
            JSONObject object = XML.toJSONObject(body.string());
            initializeJsonParsing(object);

        } catch (JSONException | IOException e) {
            e.printStackTrace();
            postEvent(e);
        }
    }

    private void initializeJsonParsing(JSONObject object) {
        try {

            // Walks the fixed path items/item/products/product/grocery/nutritions/nutrition. If
            // any level is missing or is not an object (for example a repeated element that became
            // an array), getJSONObject throws, and the exception is posted as an event.
            Map<String, Object> map = jsonToMap(object.getJSONObject("items").getJSONObject("item").getJSONObject("products").getJSONObject("product").getJSONObject("grocery").getJSONObject("nutritions").getJSONObject("nutrition"));
            parseJson(map);

        } catch (JSONException e) {
            e.printStackTrace();
            postEvent(e);
        }
    }

    /**
     * Flattens each nutrition field into its own map. Example: {calories={content=120, uom=kcal}}
     * has "content" moved under the field name, giving {uom=kcal, calories=120}, which has two
     * keys and is added whole. A field left with one non-collection key is not added. A scalar
     * field such as {fat=3} is wrapped into a one-entry map.
     */
    private void parseJson(Map<String, Object> map) {
        List<HashMap<String, Object>> mapArrayList = new ArrayList<>();

        // These two keys are dropped so they never appear in the posted list.
        map.remove("numberOfServings");
        map.remove("sequence");

        Object[] keyArray = map.keySet().toArray();

        for(int i = 0; i < keyArray.length; i++) {

            Object value = map.get(keyArray[i]);

            if(value instanceof Map) {

                HashMap<String, Object> hashMap = (HashMap<String, Object>) value;

                Object valueBasedOnContent = hashMap.remove("content");

                if(valueBasedOnContent != null) {
                    hashMap.put(String.valueOf(keyArray[i]), valueBasedOnContent);
                }

                // A single key holding a collection comes from a repeated XML element. Each map in
                // it is added separately, and for servingSize each "type" is renamed to
                // "servingSize Type". The cast assumes the list holds HashMaps, which is what
                // toMap produces.
                if(hashMap.keySet().toArray().length == 1) {

                    Object[] keyArr = hashMap.keySet().toArray();

                    if(hashMap.get(keyArr[0]) instanceof Collection) {

                        List<HashMap<String, Object>> hashMapList = (List<HashMap<String, Object>>) hashMap.get(keyArr[0]);

                        for (HashMap<String, Object> hashMapTemp : hashMapList) {

                            // This case occurs only for serving size type field!!!!
                            if (hashMapTemp.containsKey("type") && Validations.isEqual(String.valueOf(keyArr[0]), "servingSize")) {
                                Log.e("Size", "Key ->" + keyArr[0]);
                                Object serving = hashMapTemp.remove("type");
                                if (serving != null) {
                                    hashMapTemp.put(String.valueOf(keyArr[0] + " Type"), serving);
                                }
                            }

                            mapArrayList.add(hashMapTemp);
                        }
                    }
                }

                else {
                    mapArrayList.add(hashMap);
                }
            }

            else {

                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put(String.valueOf(keyArray[i]), value);

                mapArrayList.add(hashMap);
            }
        }

        for (int i = 0; i < mapArrayList.size(); i++) {

            HashMap<String, Object> hashMapTemp = mapArrayList.get(i);

            // Keys are collected first and removed afterwards, because removing them while
            // iterating over entrySet would throw ConcurrentModificationException.
            List<String> removedKeyList = new ArrayList<>();

            for(Map.Entry<String, Object> entry : hashMapTemp.entrySet()) {
                // Entries are checked with Validations.isNull; a null value reaches that check as
                // the string "null" through String.valueOf.
                if(Validations.isNull(entry.getKey()) || Validations.isNull(String.valueOf(entry.getValue()))) {
                    removedKeyList.add(entry.getKey());
                }
            }

            for(String str : removedKeyList) {
                hashMapTemp.remove(str);
            }

            mapArrayList.set(i, hashMapTemp);
        }

        {
            // Sorts by entry count, largest map first. Collections.sort is stable, but ties still
            // follow the HashMap key order from the first loop.
            Collections.sort(mapArrayList, (o1, o2) -> o2.size() - o1.size());
        }

        // Post Event
        postEvent(new ItemMasterResponse(mapArrayList));
    }

    private HashMap<String, String> getItemMasterHeaders() {

        // Credential headers sent with every item request, keyed by string resources.
        HashMap<String, String> headers = new HashMap<>();
        headers.put(getString(R.string.param_username), "YOUR_ITEM_MASTER_USERNAME");
        headers.put(getString(R.string.param_password), "YOUR_ITEM_MASTER_PASSWORD");

        return headers;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApiInterface = provideApiInterface("https://api.itemmaster.com/");
    }

    /**
     * Event payload holding the flattened, sorted maps; the getter returns the same list instance,
     * not a copy.
     */
    public class ItemMasterResponse {

        private final List<HashMap<String, Object>> mHashMapList;

        public ItemMasterResponse(List<HashMap<String, Object>> hashMapList) {
            mHashMapList = hashMapList;
        }

        public List<HashMap<String, Object>> getHashMapList() {
            return mHashMapList;
        }
    }
}
