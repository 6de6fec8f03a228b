// Part of the backend stand-in (see Backend): the shopping side's services. Admin (api/v5/Service: sign-in,
// profile, list sync and sharing, list items, loyalty cards), retailer (api/v1: nearby stores, check-in, barcode
// look-up, Truno orders), payments (api/v1: Stripe customer, ephemeral key, charge, order history, receipt),
// deals (api/v2), events (api/track) and the item master nutrition look-up (v2/item). JSON names are those of
// the app's models (service/data/models, database/dbmodel).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ShopApi {

    private static final String[] ACTIVITY_TYPES = {"CreateListItem", "UpdateListItem", "DeleteListItem",
            "AddItemToCartDirectly", "AddListItemToCart", "DeleteListItemFromCart", "ScanBarcode", "DeleteFromCheckout",
            "ItemCheckout"};
    private static final String[] ACTIVITY_NAMES = {"Items added", "Items updated", "Items deleted",
            "Items added to cart", "List items added to cart", "Items removed from cart", "Barcodes scanned",
            "Items removed at checkout", "Items checked out"};
    private static final double STORE_RADIUS_MILES = 25;
    private static final int STORE_PAGE = 10;

    private final Store store;

    ShopApi(Store store) {
        this.store = store;
    }

    Backend.Reply handle(Backend.Call call) {
        String path = call.path;
        if ("GET".equals(call.method) && path.endsWith("/v2/item")) {
            synchronized (store) {
                return itemMaster(call);
            }
        }
        if ("GET".equals(call.method) && path.matches(".*/api/v1/retailers/\\d+/terms")) {
            synchronized (store) {
                return terms(Integer.parseInt(path.replaceAll(".*/retailers/(\\d+)/terms", "$1")));
            }
        }
        if (!"POST".equals(call.method)) {
            return null;
        }
        JsonObject in = call.json();
        synchronized (store) {
            if (path.contains("/api/v5/Service/")) {
                return admin(call, Backend.after(path, "/api/v5/Service/"), in);
            }
            if (path.equals("/v2/deals/search") || path.endsWith("/v2/v2/deals/search")) {
                return groceryDeals(in);
            }
            if (path.contains("/api/v1/")) {
                return retailerOrPayments(Backend.after(path, "/api/v1/"), in);
            }
            if (path.contains("/api/v2/")) {
                return deals(Backend.after(path, "/api/v2/"), in);
            }
            if (path.endsWith("/api/track/event") || path.endsWith("/api/track/pageview")) {
                return track(path.endsWith("/event"), in);
            }
        }
        return null;
    }

    static Backend.Reply result(boolean status, String message, JsonElement data) {
        JsonObject out = Json.of("Status", status, "Message", message);
        if (data != null) {
            out.add("Data", data);
        }
        return Backend.Reply.json(out);
    }

    static Backend.Reply fail(String message) {
        return result(false, message, null);
    }

    // region Admin (api/v5/Service)

    private Backend.Reply admin(Backend.Call call, String op, JsonObject in) {
        String token = bearer(call.header("Authorization"));
        Store.User caller = token.isEmpty() ? null : store.userByToken(token);
        if (!op.equalsIgnoreCase("login") && !op.equalsIgnoreCase("LoginAnonymous")) {
            // A request that names a user must be that user's, when it carries a token at all.
            int userId = Json.integer(in, "UserId");
            if (!token.isEmpty() && (caller == null || userId != 0 && userId != caller.id)) {
                return Backend.Reply.json(401, Json.of("Status", false, "Message", "Authorization has been denied for this request."));
            }
            // List items read back from the app's database carry UserId 0 (the column is not stored): the
            // signed-in caller is the user then.
            if (userId == 0 && caller != null && Json.has(in, "UserId")) {
                Json.merge(in, Json.of("UserId", caller.id));
                userId = caller.id;
            }
            if (Json.has(in, "UserId") && !store.users.containsKey(userId)) {
                return fail("User not found.");
            }
        }
        switch (op) {
            case "login":
                return login(in);
            case "LoginAnonymous":
                return loginAnonymous(in);
            case "GetUserProfile":
                return userProfile(in);
            case "SyncData":
                return syncData(in, caller);
            case "GetUserSharedList":
                return userSharedLists(in);
            case "GetSharedList":
                return sharedList(in);
            case "ShareList":
                return shareList(in);
            case "UpdateList":
                return updateList(in);
            case "DeleteList":
                return deleteList(in);
            case "AddListItem":
                return addListItem(in);
            case "UpdateListItem":
                return updateListItem(in);
            case "DeleteListItem":
                return deleteListItems(in);
            case "CheckListItems":
                return checkListItems(in);
            case "OrderListItem":
                return orderListItems(in);
            case "GetUserLoyaltyCard":
                return loyaltyCards(in);
            default:
                return null;
        }
    }

    /** The token of an Authorization value such as "Bearer abc" or "abc"; "" when there is none. */
    static String bearer(String header) {
        if (header == null) {
            return "";
        }
        String[] words = header.trim().split("\\s+");
        String last = words[words.length - 1];
        return words.length == 1 && (last.equalsIgnoreCase("Bearer") || last.equalsIgnoreCase("Basic")) ? "" : last;
    }

    private JsonObject userBean(Store.User user) {
        return Json.of("UserId", user.id, "RoleId", user.roleId, "Firstname", user.firstname, "Lastname", user.lastname,
                "Username", user.username, "Email", user.email, "Gender", user.gender, "Image", user.image,
                "AccessToken", user.accessToken);
    }

    private Backend.Reply login(JsonObject in) {
        int type = Json.integer(in, "LoginTypeId");
        String socialId = Json.str(in, "UniqueToken");
        if (type < 2 || type > 4) {
            return fail("Unknown login type.");
        }
        if (socialId.isEmpty()) {
            return fail("The social account id is missing.");
        }
        Store.User user = null;
        for (Store.User candidate : store.users.values()) {
            if (candidate.loginTypeId == type && candidate.uniqueToken.equals(socialId)) {
                user = candidate;
            }
        }
        Store.User anonymous = store.users.get(Json.integer(in, "AnonymousUserId"));
        if (anonymous != null && (anonymous.loginTypeId != 0 || anonymous.troopId != 0)) {
            anonymous = null;
        }
        if (user == null && anonymous != null) {
            user = anonymous;
        } else if (user == null) {
            user = new Store.User();
            user.id = store.id();
            store.users.put(user.id, user);
        } else if (anonymous != null) {
            moveData(anonymous, user);
        }
        user.roleId = 2;
        user.loginTypeId = type;
        user.uniqueToken = socialId;
        user.firstname = Json.str(in, "Firstname");
        user.lastname = Json.str(in, "Lastname");
        user.gender = Json.str(in, "Gender");
        user.email = Json.str(in, "Email");
        user.image = Json.str(in, "Image");
        user.username = user.email.isEmpty() ? (user.firstname + " " + user.lastname).trim() : user.email;
        if (!Json.str(in, "DeviceId").isEmpty()) {
            user.deviceId = Json.str(in, "DeviceId");
        }
        user.accessToken = Store.token(32);
        user.tokens.add(user.accessToken);
        return result(true, "Login successful.", userBean(user));
    }

    /** Hands an anonymous user's lists, items and cards to the account it signed in as. */
    private void moveData(Store.User from, Store.User to) {
        for (Store.ShopList list : store.lists.values()) {
            if (list.ownerId == from.id) {
                list.ownerId = to.id;
                Integer local = list.localIds.remove(from.id);
                if (local != null) {
                    list.localIds.put(to.id, local);
                }
            }
            if (list.members.remove(from.id)) {
                list.members.add(to.id);
            }
        }
        for (Store.ListItem item : store.items.values()) {
            if (item.userId == from.id) {
                item.userId = to.id;
            }
            Integer local = item.localIds.remove(from.id);
            if (local != null) {
                item.localIds.put(to.id, local);
            }
        }
        for (Store.Record card : store.loyaltyCards.values()) {
            if (card.userId == from.id) {
                card.userId = to.id;
            }
        }
        from.accessToken = "";
        from.tokens.clear();
    }

    private Backend.Reply loginAnonymous(JsonObject in) {
        String device = Json.str(in, "deviceId");
        if (device.isEmpty()) {
            return fail("The device id is missing.");
        }
        Store.User user = null;
        for (Store.User candidate : store.users.values()) {
            if (candidate.loginTypeId == 0 && candidate.troopId == 0 && device.equals(candidate.deviceId)) {
                user = candidate;
            }
        }
        if (user == null) {
            user = new Store.User();
            user.id = store.id();
            user.roleId = 3;
            user.deviceId = device;
            user.firstname = "Guest";
            store.users.put(user.id, user);
        }
        user.accessToken = Store.token(32);
        user.tokens.add(user.accessToken);
        return result(true, "Login successful.", userBean(user));
    }

    private Backend.Reply userProfile(JsonObject in) {
        Store.User user = store.users.get(Json.integer(in, "UserId"));
        if (user == null) {
            return fail("User not found.");
        }
        int[] counts = new int[ACTIVITY_TYPES.length];
        int total = 0;
        for (Store.Record activity : store.listActivities) {
            int type = Json.integer(activity.fields, "ActivityTypeId");
            if (activity.userId == user.id && type >= 1 && type <= counts.length) {
                counts[type - 1]++;
                total++;
            }
        }
        JsonArray activities = new JsonArray();
        for (int i = 0; i < counts.length; i++) {
            activities.add(Json.of("activityId", i + 1, "activityType", ACTIVITY_TYPES[i], "count", counts[i],
                    "displayName", ACTIVITY_NAMES[i]));
        }
        activities.add(Json.of("activityId", 0, "activityType", "Total", "count", total, "displayName", "All activities"));
        return result(true, "", Json.of("firstname", user.firstname, "lastname", user.lastname, "image", user.image,
                "activities", activities));
    }

    // region Lists

    private boolean canUse(Store.ShopList list, int userId) {
        return list != null && !list.deleted && (list.ownerId == userId || list.members.contains(userId));
    }

    private Store.ShopList newList(int ownerId, String name) {
        Store.ShopList list = new Store.ShopList();
        list.id = store.id();
        list.ownerId = ownerId;
        list.name = name;
        list.insertDate = Store.now();
        store.lists.put(list.id, list);
        return list;
    }

    private List<Store.ListItem> itemsOf(Store.ShopList list) {
        List<Store.ListItem> found = new ArrayList<>();
        for (Store.ListItem item : store.items.values()) {
            if (item.listId == list.id && !Json.bool(item.fields, "IsDeleted")) {
                found.add(item);
            }
        }
        return found;
    }

    /** A list item in the app's names: the success.UserListItem keys plus ServerId/ListServerId for database rows. */
    private JsonObject itemJson(Store.ListItem item) {
        JsonObject out = item.fields.deepCopy();
        Json.merge(out, Json.of("UserListItemId", item.id, "UserListId", item.listId, "ServerId", item.id,
                "ListServerId", item.listId, "UserId", item.userId));
        return out;
    }

    /** A list as GetShareList. */
    private JsonObject listJson(Store.ShopList list) {
        JsonArray items = new JsonArray();
        for (Store.ListItem item : itemsOf(list)) {
            items.add(itemJson(item));
        }
        return Json.of("UserListId", list.id, "UserId", list.ownerId, "Name", list.name, "ShareTypeId", list.shareType,
                "InsertDate", list.insertDate, "UpdateDate", list.updateDate, "DeleteDate", list.deleteDate,
                "IsDeleted", list.deleted, "UserListItem", items);
    }

    /** The fields of an item as the app sent them: its PascalCase keys without the ids, which the server owns. */
    private static JsonObject itemFields(JsonObject in) {
        JsonObject fields = new JsonObject();
        Set<String> ids = new HashSet<>(java.util.Arrays.asList("userlistitemid", "userlistid", "serverid",
                "listserverid", "userid"));
        for (Map.Entry<String, JsonElement> entry : in.entrySet()) {
            String key = entry.getKey();
            if (!key.isEmpty() && Character.isUpperCase(key.charAt(0)) && !ids.contains(key.toLowerCase(Locale.ROOT))) {
                fields.add(key, entry.getValue());
            }
        }
        if (fields.has("Tax") && fields.get("Tax").isJsonPrimitive()) {
            fields.addProperty("Tax", (float) Json.num(fields, "Tax"));
        }
        return fields;
    }

    /** Whether a synced record may be stored for this user: a known user, and the caller itself when signed in. */
    private boolean mayStore(int userId, Store.User caller) {
        return store.users.containsKey(userId) && (caller == null || caller.id == userId);
    }

    private Backend.Reply syncData(JsonObject in, Store.User caller) {
        JsonObject out = new JsonObject();
        JsonArray lists = new JsonArray();
        Map<Integer, Store.ShopList> byLocalId = new HashMap<>();
        for (JsonElement element : Json.arr(in, "UserLists")) {
            JsonObject sent = element.getAsJsonObject();
            int userId = Json.integer(sent, "UserId");
            if (!mayStore(userId, caller)) {
                continue;
            }
            int localId = Json.integer(sent, "UserListId");
            Store.ShopList list = store.lists.get(Json.integer(sent, "ServerId"));
            if (!canUse(list, userId)) {
                list = null;
                for (Store.ShopList known : store.lists.values()) {
                    if (!known.deleted && known.ownerId == userId && Integer.valueOf(localId).equals(known.localIds.get(userId))) {
                        list = known;
                    }
                }
            }
            if (list == null) {
                list = newList(userId, Json.str(sent, "Name"));
                list.shareType = Json.integer(sent, "ShareType");
            }
            list.localIds.put(userId, localId);
            list.name = Json.str(sent, "Name");
            list.updateDate = Json.str(sent, "UpdateDate");
            if (Json.bool(sent, "IsDeleted")) {
                if (list.ownerId == userId) {
                    list.deleted = true;
                    list.deleteDate = Json.str(sent, "DeleteDate");
                } else {
                    list.members.remove(userId);
                }
            }
            byLocalId.put(localId, list);
            JsonObject echo = sent.deepCopy();
            echo.addProperty("ServerId", list.id);
            lists.add(echo);
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : Json.arr(in, "UserListItems")) {
            JsonObject sent = element.getAsJsonObject();
            int userId = Json.integer(sent, "UserId");
            int localId = Json.integer(sent, "UserListItemId");
            if (!mayStore(userId, caller)) {
                continue;
            }
            Store.ShopList list = byLocalId.get(Json.integer(sent, "UserListId"));
            if (list == null) {
                list = store.lists.get(Json.integer(sent, "ListServerId"));
            }
            if (!canUse(list, userId)) {
                list = null;
                for (Store.ShopList known : store.lists.values()) {
                    if (canUse(known, userId) && Integer.valueOf(Json.integer(sent, "UserListId")).equals(known.localIds.get(userId))) {
                        list = known;
                    }
                }
            }
            if (list == null) {
                continue;
            }
            Store.ListItem item = store.items.get(Json.integer(sent, "ServerId"));
            if (item == null || item.listId != list.id) {
                item = null;
                for (Store.ListItem known : store.items.values()) {
                    if (known.listId == list.id && Integer.valueOf(localId).equals(known.localIds.get(userId))) {
                        item = known;
                    }
                }
            }
            if (item == null) {
                item = new Store.ListItem();
                item.id = store.id();
                item.listId = list.id;
                item.userId = userId;
                store.items.put(item.id, item);
            }
            item.localIds.put(userId, localId);
            item.fields = itemFields(sent);
            JsonObject echo = sent.deepCopy();
            echo.addProperty("ServerId", item.id);
            echo.addProperty("ListServerId", list.id);
            items.add(echo);
        }
        JsonArray cards = new JsonArray();
        for (JsonElement element : Json.arr(in, "LoyaltyCards")) {
            JsonObject sent = element.getAsJsonObject();
            int userId = Json.integer(sent, "UserId");
            if (!mayStore(userId, caller)) {
                continue;
            }
            Store.Record card = store.loyaltyCards.get(Json.integer(sent, "ServerId"));
            if (card == null || card.userId != userId) {
                card = new Store.Record(store.id(), userId, null);
                store.loyaltyCards.put(card.id, card);
            }
            card.fields = itemFields(sent);
            card.fields.add("retailerId", Json.value(Json.integer(sent, "retailerId")));
            JsonObject echo = sent.deepCopy();
            echo.addProperty("ServerId", card.id);
            cards.add(echo);
        }
        JsonArray checkIns = new JsonArray();
        for (JsonElement element : Json.arr(in, "UserCheckIn")) {
            JsonObject sent = element.getAsJsonObject();
            if (!mayStore(Json.integer(sent, "UserId"), caller)) {
                continue;
            }
            Store.Record checkIn = new Store.Record(store.id(), Json.integer(sent, "UserId"), sent.deepCopy());
            store.checkIns.put(checkIn.id, checkIn);
            JsonObject echo = sent.deepCopy();
            echo.addProperty("serverUserCheckinId", checkIn.id);
            checkIns.add(echo);
        }
        JsonArray activities = new JsonArray();
        for (JsonElement element : Json.arr(in, "ListActivities")) {
            JsonObject sent = element.getAsJsonObject();
            if (!mayStore(Json.integer(sent, "UserId"), caller)) {
                continue;
            }
            store.listActivities.add(new Store.Record(store.id(), Json.integer(sent, "UserId"), sent.deepCopy()));
            activities.add(sent);
        }
        out.add("UserLists", lists);
        out.add("UserListItems", items);
        out.add("LoyaltyCards", cards);
        out.add("UserCheckIn", checkIns);
        out.add("ListActivities", activities);
        out.addProperty("DeviceType", Json.str(in, "DeviceType"));
        return result(true, "Data synced.", out);
    }

    private Backend.Reply userSharedLists(JsonObject in) {
        int userId = Json.integer(in, "UserId");
        JsonArray lists = new JsonArray();
        for (Store.ShopList list : store.lists.values()) {
            if (list.shareType == 1 && canUse(list, userId)) {
                lists.add(listJson(list));
            }
        }
        return result(true, "", lists);
    }

    private Backend.Reply sharedList(JsonObject in) {
        int userId = Json.integer(in, "UserId");
        Store.ShopList list = store.lists.get(Json.integer(in, "UserListId"));
        if (list == null || list.deleted) {
            return fail("This list is no longer available.");
        }
        if (list.ownerId != userId) {
            if (list.shareType != 1 && list.shareType != 2 || Json.integer(in, "ShareTypeId") != list.shareType) {
                return fail("This list is not shared.");
            }
            if (list.shareType == 1) {
                list.members.add(userId);
            }
        }
        return result(true, "", listJson(list));
    }

    private Backend.Reply shareList(JsonObject in) {
        int userId = Json.integer(in, "UserId");
        int shareType = Json.integer(in, "ShareTypeId");
        Store.ShopList list = store.lists.get(Json.integer(in, "UserListId"));
        if (!canUse(list, userId)) {
            return fail("The list has not been synced yet.");
        }
        if (shareType != 1 && shareType != 2) {
            return fail("Unknown share type.");
        }
        if (list.shareType != 1) {
            list.shareType = shareType;
        }
        return result(true, "", Json.of("UserListId", String.valueOf(list.id), "UserId", String.valueOf(userId),
                "ShareTypeId", String.valueOf(list.shareType), "ListShareData", list.id + "," + list.shareType));
    }

    private Backend.Reply updateList(JsonObject in) {
        Store.ShopList list = store.lists.get(Json.integer(in, "UserListId"));
        String name = Json.str(in, "Name").trim();
        if (!canUse(list, Json.integer(in, "UserId"))) {
            return fail("List not found.");
        }
        if (name.isEmpty()) {
            return fail("Please enter a list name.");
        }
        list.name = name;
        list.updateDate = Store.now();
        return result(true, "List updated.", listJson(list));
    }

    private Backend.Reply deleteList(JsonObject in) {
        int userId = Json.integer(in, "UserId");
        Store.ShopList list = store.lists.get(Json.integer(in, "UserListId"));
        if (!canUse(list, userId)) {
            return fail("List not found.");
        }
        JsonObject before = listJson(list);
        if (list.ownerId == userId) {
            list.deleted = true;
            list.deleteDate = Store.now();
        } else {
            list.members.remove(userId);
        }
        before.addProperty("IsDeleted", true);
        return result(true, "List deleted.", before);
    }

    private Backend.Reply addListItem(JsonObject in) {
        int userId = Json.integer(in, "UserId");
        Store.ShopList list = store.lists.get(Json.integer(in, "UserListId"));
        if (!canUse(list, userId)) {
            return fail("List not found.");
        }
        if (Json.str(in, "Name").trim().isEmpty()) {
            return fail("Please enter an item name.");
        }
        Store.ListItem item = new Store.ListItem();
        item.id = store.id();
        item.listId = list.id;
        item.userId = userId;
        item.fields = itemFields(in);
        store.items.put(item.id, item);
        return result(true, "Item added.", itemJson(item));
    }

    private Backend.Reply updateListItem(JsonObject in) {
        Store.ListItem item = store.items.get(Json.integer(in, "UserListItemId"));
        if (item == null || Json.bool(item.fields, "IsDeleted") || !canUse(store.lists.get(item.listId), Json.integer(in, "UserId"))) {
            return fail("Item not found.");
        }
        item.fields = itemFields(in);
        return result(true, "Item updated.", itemJson(item));
    }

    private Backend.Reply deleteListItems(JsonObject in) {
        int userId = Json.integer(in, "UserId");
        JsonObject first = null;
        for (JsonElement id : Json.arr(in, "UserListItemId")) {
            Store.ListItem item = store.items.get(parse(id.getAsString()));
            if (item != null && canUse(store.lists.get(item.listId), userId)) {
                item.fields.addProperty("IsDeleted", true);
                item.fields.addProperty("DeleteDate", Store.now());
                if (first == null) {
                    first = itemJson(item);
                }
            }
        }
        return first == null ? fail("Item not found.") : result(true, "Item deleted.", first);
    }

    private Backend.Reply checkListItems(JsonObject in) {
        int userId = Json.integer(in, "UserId");
        for (JsonElement element : Json.arr(in, "Details")) {
            JsonObject detail = element.getAsJsonObject();
            int id = Json.integer(detail, "UserListItemId");
            if (id == 0) {
                continue;
            }
            Store.ListItem item = store.items.get(id);
            if (item == null || !canUse(store.lists.get(item.listId), userId)) {
                return fail("Item not found.");
            }
            item.fields.addProperty("IsCheckedOff", Json.bool(detail, "IsCheckedOff"));
            item.fields.addProperty("UpdateDate", Store.now());
        }
        return result(true, "", in);
    }

    private Backend.Reply orderListItems(JsonObject in) {
        int userId = Json.integer(in, "UserId");
        for (JsonElement element : Json.arr(in, "Details")) {
            JsonObject detail = element.getAsJsonObject();
            Store.ListItem item = store.items.get(Json.integer(detail, "UserListItemId"));
            if (item == null || !canUse(store.lists.get(item.listId), userId)) {
                return fail("Item not found.");
            }
            item.fields.addProperty("Position", Json.integer(detail, "Position"));
        }
        return result(true, "Order saved.", null);
    }

    // endregion

    private Backend.Reply loyaltyCards(JsonObject in) {
        int userId = Json.integer(in, "UserId");
        if (!store.users.containsKey(userId)) {
            return fail("User not found.");
        }
        JsonArray cards = new JsonArray();
        for (Store.Record card : store.loyaltyCards.values()) {
            if (card.userId == userId && !Json.bool(card.fields, "IsDeleted")) {
                JsonObject out = card.fields.deepCopy();
                Json.merge(out, Json.of("LoyaltyCardId", card.id, "ServerId", card.id, "UserId", userId));
                cards.add(out);
            }
        }
        return result(true, "", cards);
    }

    // endregion

    // region Retailer and payments (api/v1)

    private Backend.Reply retailerOrPayments(String op, JsonObject in) {
        switch (op) {
            case "retailers/store/nearbystore":
                return nearbyStores(in);
            case "retailer/store/checkin":
                return checkIn(in);
            case "upc":
                return upc(in);
            case "upc/store":
                return storeUpc(in);
            case "truno/createorder":
                return createOrder(in);
            case "stripe/createcustomer":
                return createCustomer(in);
            case "stripe/ephemeralkey":
                return ephemeralKey(in);
            case "stripe":
                return charge(in);
            case "past/transactions":
                return orderHistory(in);
            case "orderdetail":
                return receipt(in);
            default:
                return null;
        }
    }

    private Backend.Reply nearbyStores(JsonObject in) {
        final double lat = Json.num(in, "Latitude");
        final double lon = Json.num(in, "Longitude");
        List<Store.Shop> near = new ArrayList<>();
        for (Store.Shop shop : store.shops.values()) {
            if (Store.miles(lat, lon, shop.latitude, shop.longitude) <= STORE_RADIUS_MILES) {
                near.add(shop);
            }
        }
        near.sort(Comparator.comparingDouble(s -> Store.miles(lat, lon, s.latitude, s.longitude)));
        int from = Math.max(0, parse(Json.str(in, "PageToken")));
        JsonArray stores = new JsonArray();
        for (int i = from; i < near.size() && i < from + STORE_PAGE; i++) {
            Store.Shop shop = near.get(i);
            double miles = Math.round(Store.miles(lat, lon, shop.latitude, shop.longitude) * 10) / 10.0;
            stores.add(Json.of("distance", miles, "distanceUOM", "mi", "isTrunoEnabled", shop.truno,
                    "latitude", shop.latitude, "logo", store.retailers.get(shop.retailerId).logo, "longitude", shop.longitude,
                    "name", shop.name, "placeId", shop.placeId, "retailerStoreId", shop.id, "trunoOrderType", shop.trunoOrderType));
        }
        return result(true, "", Json.of("stores", stores));
    }

    private Store.Shop shop(JsonObject in) {
        Store.Shop shop = store.shops.get(Json.integer(in, "RetailerStoreId"));
        if (shop == null) {
            for (Store.Shop candidate : store.shops.values()) {
                if (candidate.placeId.equals(Json.str(in, "PlaceId"))) {
                    shop = candidate;
                }
            }
        }
        int retailerId = Json.integer(in, "RetailerId");
        return shop == null || retailerId != 0 && retailerId != shop.retailerId ? null : shop;
    }

    private Backend.Reply checkIn(JsonObject in) {
        Store.Shop shop = shop(in);
        int userId = Json.integer(in, "UserId");
        if (shop == null) {
            return fail("This store does not take part.");
        }
        Store.Retailer retailer = store.retailers.get(shop.retailerId);
        Store.Record checkIn = new Store.Record(store.id(), userId,
                Json.of("RetailerStoreId", shop.id, "CheckinTime", Store.now()));
        store.checkIns.put(checkIn.id, checkIn);
        return result(true, "Checked in.", Json.of("isTrunoEnabled", shop.truno, "flyPass", shop.flyPass,
                "flyThru", shop.flyThru, "latitude", shop.latitude, "longitude", shop.longitude, "name", shop.name,
                "retailerAppColor", Json.of("r", retailer.red, "g", retailer.green, "b", retailer.blue),
                "retailerId", retailer.id, "retailerLogoLarge", retailer.logo, "retailerLogoSmall", retailer.logo,
                "retailerName", retailer.name, "retailerStoreId", shop.id, "retailerWelcomeHtml", retailer.welcomeHtml,
                "termsURL", "https://retailerapi.shopping-app.example/api/v1/retailers/" + retailer.id + "/terms",
                "trunoOrderType", shop.trunoOrderType, "trunoPassword", shop.trunoPassword,
                "trunoUsername", shop.trunoUsername, "userId", userId));
    }

    private Backend.Reply terms(int retailerId) {
        Store.Retailer retailer = store.retailers.get(retailerId);
        if (retailer == null) {
            return null;
        }
        return Backend.Reply.text(200, "text/html; charset=utf-8", "<html><body><h1>" + Aws.xml(retailer.name)
                + " terms</h1><p>" + Aws.xml(retailer.terms) + "</p></body></html>");
    }

    private Store.Deal dealFor(Store.Product product, int retailerId) {
        for (Store.Deal deal : store.deals) {
            if (deal.productId == product.id && deal.retailerId == retailerId) {
                return deal;
            }
        }
        return null;
    }

    private JsonObject upcJson(Store.Product product, Store.Shop shop) {
        Store.Deal deal = shop == null ? null : dealFor(product, shop.retailerId);
        String aisle = shop == null ? "" : shop.aisles.get(product.id);
        return Json.of("barcode", product.barcode, "barcodeType", product.barcodeType, "name", product.name,
                "description", product.description, "imageURL", product.image, "category", product.category,
                "itemLocation", aisle, "price", product.price, "size", product.size + " " + product.uom,
                "tax", String.valueOf(product.tax), "dealId", deal == null ? 0 : deal.id, "ageRestricted", product.ageRestricted);
    }

    private Backend.Reply upc(JsonObject in) {
        Store.Product product = store.productByBarcode(Json.str(in, "Barcode"));
        if (product == null) {
            return fail("Item not recognised.");
        }
        return result(true, "", upcJson(product, store.shops.get(Json.integer(in, "RetailerStoreId"))));
    }

    private Backend.Reply storeUpc(JsonObject in) {
        Store.Shop shop = store.shops.get(Json.integer(in, "RetailerStoreId"));
        JsonArray found = new JsonArray();
        for (JsonElement barcode : Json.arr(in, "Barcodes")) {
            Store.Product product = store.productByBarcode(barcode.getAsString());
            if (product != null && shop != null) {
                found.add(upcJson(product, shop));
            }
        }
        return found.size() == 0 ? fail("No items of the list are sold here.") : result(true, "", found);
    }

    private Backend.Reply createOrder(JsonObject in) {
        Store.Shop shop = store.shops.get(Json.integer(in, "RetailerStoreId"));
        if (shop == null || !shop.truno) {
            return fail("This store takes no orders.");
        }
        JsonArray lines = Json.arr(in, "OrderDetail");
        if (lines.size() == 0) {
            return fail("The order is empty.");
        }
        for (JsonElement line : lines) {
            if (store.productByBarcode(Json.str(line.getAsJsonObject(), "Upc")) == null) {
                return fail("Unknown item " + Json.str(line.getAsJsonObject(), "Upc") + ".");
            }
        }
        String number;
        do {
            number = String.valueOf(10000000000L + (long) (Math.random() * 89999999999L));
        } while (store.orders.containsKey(number));
        store.orders.put(number, new Store.Record(store.id(), Json.integer(in, "UserId"), in.deepCopy()));
        return result(true, "Order created.", Json.of("processorOrderNumber", number));
    }

    private Backend.Reply createCustomer(JsonObject in) {
        String email = Json.str(in, "email").trim().toLowerCase(Locale.ROOT);
        for (Map.Entry<String, String> customer : store.customers.entrySet()) {
            if (!email.isEmpty() && customer.getValue().equals(email)) {
                return result(true, "", Json.of("customer", customer.getKey()));
            }
        }
        String customer = "cus_" + Store.token(14);
        store.customers.put(customer, email);
        return result(true, "", Json.of("customer", customer));
    }

    private Backend.Reply ephemeralKey(JsonObject in) {
        String customer = Json.str(in, "customerid");
        if (!store.customers.containsKey(customer)) {
            return fail("No such customer: " + customer);
        }
        long now = System.currentTimeMillis() / 1000;
        JsonArray associated = new JsonArray();
        associated.add(Json.of("id", customer, "type", "customer"));
        return result(true, "", Json.of("key", Json.of("id", "ephkey_" + Store.token(16), "object", "ephemeral_key",
                "associated_objects", associated, "created", now, "expires", now + 3600, "livemode", false,
                "secret", "ek_test_" + Store.token(32))));
    }

    /** There is no card processor behind this stand-in, so every charge is declined and nothing is billed. */
    private Backend.Reply charge(JsonObject in) {
        if (Json.str(in, "token").isEmpty()) {
            return fail("No payment method was given.");
        }
        return fail("Your payment was declined: no card processor is available.");
    }

    private Backend.Reply orderHistory(JsonObject in) {
        int userId = Json.integer(in, "userId");
        int retailerId = Json.integer(in, "retailerId");
        int size = Math.max(1, Json.integer(in, "pageSize"));
        // The app counts pages from 1.
        int page = Math.max(1, Json.integer(in, "pageIndex")) - 1;
        List<Store.Record> mine = new ArrayList<>();
        for (Store.Record transaction : store.transactions.values()) {
            if (transaction.userId == userId && (retailerId == 0 || Json.integer(transaction.fields, "retailerId") == retailerId)) {
                mine.add(transaction);
            }
        }
        Collections.reverse(mine);
        JsonArray list = new JsonArray();
        for (int i = page * size; i < mine.size() && i < (page + 1) * size; i++) {
            list.add(mine.get(i).fields);
        }
        return Backend.Reply.json(Json.of("Status", true, "Message", "", "Data", Json.of("next_page",
                (page + 1) * size < mine.size(), "previous_page", page > 0, "transactionlist", list)));
    }

    private Backend.Reply receipt(JsonObject in) {
        Store.Record transaction = store.transactions.get(Json.str(in, "transactionid"));
        if (transaction == null) {
            return Backend.Reply.json(404, Json.of("Status", false, "Message", "Transaction not found."));
        }
        JsonObject t = transaction.fields;
        List<String> lines = new ArrayList<>();
        lines.add("Receipt " + Json.str(t, "transactionId"));
        lines.add(Json.str(t, "retailerName") + "   " + Json.str(t, "purchaseDate") + " (" + Json.str(in, "localtimezone") + ")");
        for (JsonElement product : Json.arr(Json.obj(t, "orderDetail"), "products")) {
            JsonObject p = product.getAsJsonObject();
            lines.add(Json.integer(p, "quantity") + " x " + Json.str(p, "name") + "   " + String.format(Locale.US, "%.2f", Json.num(p, "price")));
        }
        lines.add("Total " + String.format(Locale.US, "%.2f", Json.num(t, "price")) + "   " + Json.str(t, "payment_method"));
        return new Backend.Reply(200, "application/pdf", pdf(lines));
    }

    /** A one-page PDF showing the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // endregion

    // region Deals (api/v2)

    private static final class Group {
        final Store.Shop shop;
        final double miles;
        final List<Store.Deal> deals = new ArrayList<>();

        Group(Store.Shop shop, double miles) {
            this.shop = shop;
            this.miles = miles;
        }
    }

    private Backend.Reply deals(String op, JsonObject in) {
        if (!op.startsWith("deals/browse/by/") && !op.equals("deals/search")) {
            return null;
        }
        JsonObject query = Json.obj(in, "query");
        JsonObject context = Json.obj(in, "context");
        JsonObject location = Json.obj(context, "location");
        double lat = Json.num(location, "latitude");
        double lon = Json.num(location, "longitude");
        double radius = Json.has(location, "distance") ? Json.num(location, "distance") : 30;
        List<String> wanted = new ArrayList<>();
        for (JsonElement item : Json.arr(Json.obj(context, "currentList"), "items")) {
            wanted.add(Json.str(item.getAsJsonObject(), "name"));
        }
        JsonObject storeFilter = Json.obj(context, "store");
        String category = Json.str(query, "category");
        boolean byList = op.equals("deals/browse/by/list") || op.equals("deals/search");
        boolean byCategory = op.equals("deals/browse/by/category");
        List<Group> groups = new ArrayList<>();
        for (Store.Shop shop : store.shops.values()) {
            double miles = Store.miles(lat, lon, shop.latitude, shop.longitude);
            if (miles > radius) {
                continue;
            }
            String storeId = Json.str(storeFilter, "storeId");
            if (!storeId.isEmpty() && !storeId.equals(String.valueOf(shop.id))) {
                continue;
            }
            Group group = new Group(shop, miles);
            for (Store.Deal deal : store.deals) {
                Store.Product product = store.products.get(deal.productId);
                if (deal.retailerId != shop.retailerId
                        || byCategory && !product.category.equalsIgnoreCase(category)
                        || byList && !matchesAny(product.name, wanted) && !(op.equals("deals/search") && wanted.isEmpty())) {
                    continue;
                }
                group.deals.add(deal);
            }
            if (!group.deals.isEmpty()) {
                groups.add(group);
            }
        }
        groups.sort(Comparator.comparingDouble(g -> g.miles));
        int size = Json.has(query, "size") ? Math.max(1, Json.integer(query, "size")) : 10;
        int page = Math.max(0, Json.integer(query, "page"));
        if (op.equals("deals/search")) {
            List<JsonObject> results = new ArrayList<>();
            Set<Integer> seen = new HashSet<>();
            for (Group group : groups) {
                for (Store.Deal deal : group.deals) {
                    if (seen.add(deal.id)) {
                        results.add(dealJson(deal, group.shop));
                    }
                }
            }
            return Backend.Reply.json(Json.of("count", results.size(), "results", page(results, page, size)));
        }
        int resultSize = Json.has(query, "resultSize") ? Math.max(1, Json.integer(query, "resultSize")) : 10;
        int resultPage = Math.max(0, Json.integer(query, "resultPage"));
        List<JsonObject> grouped = new ArrayList<>();
        for (Group group : page(groups, page, size)) {
            List<JsonObject> deals = new ArrayList<>();
            for (Store.Deal deal : group.deals) {
                deals.add(dealJson(deal, group.shop));
            }
            grouped.add(Json.of("deals", page(deals, resultPage, resultSize), "total", String.valueOf(deals.size()),
                    "name", group.shop.name, "storeId", String.valueOf(group.shop.id)));
        }
        return Backend.Reply.json(Json.of("count", groups.size(), "groupedDeals", grouped));
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), page * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** Whether a product name and one of the list's item names share a word ("Milk" finds "Whole Milk 1 gal"). */
    static boolean matchesAny(String productName, List<String> names) {
        Set<String> words = words(productName);
        for (String name : names) {
            for (String word : words(name)) {
                if (words.contains(word)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^a-z]+")) {
            if (word.length() >= 3) {
                words.add(word.endsWith("s") && word.length() > 3 ? word.substring(0, word.length() - 1) : word);
            }
        }
        return words;
    }

    private JsonObject dealJson(Store.Deal deal, Store.Shop shop) {
        Store.Product product = store.products.get(deal.productId);
        Store.Retailer retailer = store.retailers.get(deal.retailerId);
        String custom = deal.saleQuantity > 1
                ? deal.saleQuantity + " for $" + String.format(Locale.US, "%.2f", deal.price)
                : "$" + String.format(Locale.US, "%.2f", deal.price);
        return Json.of("category", product.category,
                "assets", Json.of("imageUrl", product.image),
                "offer", Json.of("saleEnd", deal.saleEnd, "tax", String.valueOf(product.tax), "saleQuantity", deal.saleQuantity,
                        "saleCreated", deal.saleStart, "customPrice", custom, "price", deal.price,
                        "size", (float) parse(product.size), "type", deal.type, "saleStart", deal.saleStart, "uom", product.uom,
                        "regularPrice", product.price),
                "retailer", Json.of("id", String.valueOf(retailer.id), "storeId", String.valueOf(shop.id), "name", retailer.name),
                "meta", Json.of("aisle", shop.aisles.get(product.id), "ageRestricted", product.ageRestricted),
                "details", Json.of("id", String.valueOf(deal.id), "name", product.name, "description", product.description,
                        "source", retailer.name, "upc", product.barcode));
    }

    private Backend.Reply groceryDeals(JsonObject in) {
        JsonObject location = Json.obj(Json.obj(in, "filter"), "location");
        double lat = Json.num(location, "latitude");
        double lon = Json.num(location, "longitude");
        String distance = Json.str(location, "distance").replaceAll("[^0-9.]", "");
        double radius = distance.isEmpty() ? 15 : Double.parseDouble(distance);
        List<String> ingredients = new ArrayList<>();
        for (JsonElement ingredient : Json.arr(in, "ingredients")) {
            ingredients.add(ingredient.getAsString());
        }
        List<JsonObject> results = new ArrayList<>();
        for (Store.Deal deal : store.deals) {
            Store.Product product = store.products.get(deal.productId);
            boolean near = false;
            for (Store.Shop shop : store.shops.values()) {
                near |= shop.retailerId == deal.retailerId && Store.miles(lat, lon, shop.latitude, shop.longitude) <= radius;
            }
            if (near && (ingredients.isEmpty() || matchesAny(product.name, ingredients))) {
                results.add(Json.of("name", product.name, "upc", product.barcode, "description", product.description,
                        "imageUrl", product.image, "category", product.category, "price", deal.price,
                        "saleQty", deal.saleQuantity, "size", (float) parse(product.size), "uom", product.uom));
            }
        }
        int size = Json.has(in, "size") ? Math.max(1, Json.integer(in, "size")) : 10;
        int from = Math.max(0, Json.integer(in, "from"));
        return Backend.Reply.json(Json.of("count", results.size(),
                "results", results.subList(Math.min(from, results.size()), Math.min(results.size(), from + size))));
    }

    // endregion

    // region Events and item master

    private Backend.Reply track(boolean event, JsonObject in) {
        JsonObject stored = Json.of("_timestamp", Store.now(), "section", Json.str(in, "section"),
                "userId", Json.integer(in, "userId"), "longitude", Json.str(in, "longitude"),
                "sessionId", Json.str(in, "sessionId"), "latitude", Json.str(in, "latitude"));
        boolean valid = !Json.str(in, "section").isEmpty() || event;
        if (event) {
            valid = !Json.str(in, "name").isEmpty();
            stored.addProperty("name", Json.str(in, "name"));
            stored.add("properties", Json.get(in, "properties") == null ? new JsonArray() : Json.get(in, "properties"));
        }
        if (!valid) {
            return Backend.Reply.json(400, Json.of("event_created", false, "message", event ? "name is required" : "section is required"));
        }
        stored.addProperty("event_created", true);
        store.events.add(stored);
        return Backend.Reply.json(stored);
    }

    private Backend.Reply itemMaster(Backend.Call call) {
        boolean user = false;
        boolean password = false;
        for (Map.Entry<String, List<String>> header : call.exchange.getRequestHeaders().entrySet()) {
            String name = header.getKey().toLowerCase(Locale.ROOT);
            boolean filled = !header.getValue().isEmpty() && !header.getValue().get(0).isEmpty();
            user |= name.endsWith("username") && filled;
            password |= name.endsWith("password") && filled;
        }
        if (!user || !password) {
            return Backend.Reply.text(401, "text/xml", "<error>Missing credentials</error>");
        }
        Map<String, String> params = Aws.form(call.query == null ? "" : call.query);
        Store.Product product = store.productByBarcode(params.get("upc"));
        if (product == null) {
            return Backend.Reply.text(200, "text/xml", "<items count=\"0\"/>");
        }
        StringBuilder nutrition = new StringBuilder("<numberOfServings>1</numberOfServings><sequence>1</sequence>");
        for (Map.Entry<String, String> entry : product.nutrition.entrySet()) {
            nutrition.append('<').append(entry.getKey()).append(" uom=\"").append(entry.getKey().equals("calories") ? "kcal" : "")
                    .append("\">").append(Aws.xml(entry.getValue())).append("</").append(entry.getKey()).append('>');
        }
        return Backend.Reply.text(200, "text/xml", "<items count=\"1\"><item><upc>" + product.barcode + "</upc><name>"
                + Aws.xml(product.name) + "</name><products><product><grocery><nutritions><nutrition>" + nutrition
                + "</nutrition></nutritions></grocery></product></products></item></items>");
    }

    // endregion

    static int parse(String text) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
