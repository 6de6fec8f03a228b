// Part of the backend stand-in (see Backend): the troop service (api/v2/Service). Leaders sign in with e-mail and
// password, scouts join a troop by its id; troops keep points, lists of catalogue items, store check-ins and
// point checkouts. JSON names are those of the app's models/bsa classes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class TroopApi {

    /** Name of the list of type 1, which holds the items of all the troop's lists. */
    static final String ALL_LISTS = "All Items";
    private final Store store;

    TroopApi(Store store) {
        this.store = store;
    }

    Backend.Reply handle(Backend.Call call, String op) {
        if (!"POST".equals(call.method)) {
            return null;
        }
        JsonObject in = call.json();
        synchronized (store) {
            switch (op) {
                case "login":
                    return login(in);
                case "Logout":
                    return logout(in);
                case "getTroop":
                    return troop(in);
                case "updateScout":
                    return updateScout(in);
                case "getList":
                    return lists(in);
                case "AddList":
                    return addList(in);
                case "UpdateList":
                    return updateList(in);
                case "DeleteList":
                    return deleteList(in);
                case "GetSharedList":
                    return sharedList(in);
                case "SearchItem":
                    return search(in);
                case "GetItem":
                    return item(in);
                case "GetListItem":
                    return listItem(in);
                case "AddListItem":
                    return addListItem(in, store.products.get(Json.integer(in, "ItemId")));
                case "AddListItemBarcode":
                    return addListItem(in, store.productByBarcode(Json.str(in, "Barcode")));
                case "UpdateListItem":
                    return updateListItem(in);
                case "DeleteItem":
                    return deleteItems(in, single(in));
                case "DeleteListItems":
                    return deleteItems(in, Json.arr(in, "ListItemId"));
                case "CheckListItems":
                    return checkItems(in);
                case "checkinUser":
                    return checkIn(in);
                case "CheckoutItems":
                    return checkout(in);
                default:
                    return null;
            }
        }
    }

    private static Backend.Reply ok(String message, JsonElement data) {
        return ShopApi.result(true, message, data);
    }

    private static Backend.Reply fail(String message) {
        return ShopApi.fail(message);
    }

    private static JsonArray single(JsonObject in) {
        JsonArray ids = new JsonArray();
        ids.add(Json.integer(in, "ListItemId"));
        return ids;
    }

    // region People

    private JsonObject loginJson(Store.User user) {
        Store.Troop troop = store.troops.get(user.troopId);
        return Json.of("UserId", user.id, "RoleId", user.roleId, "TroopId", user.troopId, "Firstname", user.firstname,
                "Lastname", user.lastname, "TroopPoints", troop.points);
    }

    private Backend.Reply login(JsonObject in) {
        int role = Json.integer(in, "RoleId");
        if (role == 2) {
            String email = Json.str(in, "Email").trim();
            for (Store.User user : store.users.values()) {
                if (user.roleId == 2 && user.troopId != 0 && user.email.equalsIgnoreCase(email)) {
                    if (!user.password.equals(Json.str(in, "Password"))) {
                        return fail("Invalid email or password.");
                    }
                    user.loggedIn = true;
                    return ok("Login successful.", loginJson(user));
                }
            }
            return fail("Invalid email or password.");
        }
        if (role == 3) {
            Store.Troop troop = store.troops.get(Json.integer(in, "TroopId"));
            String first = Json.str(in, "Firstname").trim();
            String last = Json.str(in, "Lastname").trim();
            if (troop == null) {
                return fail("This troop does not exist.");
            }
            if (first.isEmpty() || last.isEmpty()) {
                return fail("Please enter your first and last name.");
            }
            Store.User scout = null;
            for (Store.User user : store.users.values()) {
                if (user.roleId == 3 && user.troopId == troop.id && user.firstname.equalsIgnoreCase(first)
                        && user.lastname.equalsIgnoreCase(last)) {
                    scout = user;
                }
            }
            if (scout == null) {
                scout = new Store.User();
                scout.id = store.id();
                scout.roleId = 3;
                scout.troopId = troop.id;
                scout.firstname = first;
                scout.lastname = last;
                store.users.put(scout.id, scout);
            }
            scout.loggedIn = true;
            return ok("Welcome to " + troop.name + ".", loginJson(scout));
        }
        return fail("Unknown role.");
    }

    private Store.User member(JsonObject in) {
        Store.User user = store.users.get(Json.integer(in, "UserId"));
        return user != null && user.troopId != 0 ? user : null;
    }

    private Backend.Reply logout(JsonObject in) {
        Store.User user = member(in);
        if (user == null) {
            return fail("User not found.");
        }
        user.loggedIn = false;
        return ok("Logged out.", null);
    }

    private Backend.Reply troop(JsonObject in) {
        Store.Troop troop = store.troops.get(Json.integer(in, "TroopId"));
        if (troop == null) {
            return fail("This troop does not exist.");
        }
        if (troop.qr == null) {
            troop.qr = qr(troop);
        }
        JsonArray scouts = new JsonArray();
        for (Store.User user : store.users.values()) {
            if (user.troopId == troop.id && user.roleId == 3) {
                scouts.add(scoutJson(user));
            }
        }
        return ok("", Json.of("TroopPoints", troop.points, "TroopQR", troop.qr, "Scouts", scouts));
    }

    /** The troop's join code, a QR image of {"troopId": "…"} kept in the S3 bucket. */
    private String qr(Store.Troop troop) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(Json.of("troopId", String.valueOf(troop.id)).toString(),
                    BarcodeFormat.QR_CODE, 256, 256);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            return store.putImage("Media/Troop/" + troop.id + ".png", image);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject scoutJson(Store.User user) {
        return Json.of("UserId", user.id, "Firstname", user.firstname, "Lastname", user.lastname);
    }

    private Backend.Reply updateScout(JsonObject in) {
        Store.User scout = member(in);
        String first = Json.str(in, "Firstname").trim();
        String last = Json.str(in, "Lastname").trim();
        if (scout == null || scout.roleId != 3) {
            return fail("Scout not found.");
        }
        if (first.isEmpty() || last.isEmpty()) {
            return fail("Please enter the first and last name.");
        }
        scout.firstname = first;
        scout.lastname = last;
        return ok("Scout updated.", scoutJson(scout));
    }

    // endregion

    // region Lists

    private JsonObject itemJson(Store.TroopItem item) {
        Store.Product product = store.products.get(item.productId);
        return Json.of("ItemId", product.id, "ListItemId", item.id, "Name", product.name, "Barcode", product.barcode,
                "Points", product.points, "Quantity", item.quantity, "IsCheckedOff", item.checkedOff,
                "Serving", product.serving, "HasAllergens", !product.allergens.isEmpty());
    }

    private JsonObject listJson(Store.TroopList list) {
        JsonArray items = new JsonArray();
        for (Store.TroopItem item : list.items) {
            items.add(itemJson(item));
        }
        return Json.of("ListId", list.id, "ListType", 2, "Name", list.name, "Items", items);
    }

    private Backend.Reply lists(JsonObject in) {
        Store.Troop troop = store.troops.get(Json.integer(in, "TroopId"));
        if (troop == null) {
            return fail("This troop does not exist.");
        }
        int wanted = Json.integer(in, "ListId");
        JsonArray lists = new JsonArray();
        JsonArray all = new JsonArray();
        for (Store.TroopList list : store.troopLists.values()) {
            if (list.troopId == troop.id && (wanted == 0 || wanted == list.id)) {
                lists.add(listJson(list));
                for (Store.TroopItem item : list.items) {
                    all.add(itemJson(item));
                }
            }
        }
        if (wanted != 0 && lists.size() == 0) {
            return fail("List not found.");
        }
        if (wanted == 0) {
            JsonArray withAll = new JsonArray();
            withAll.add(Json.of("ListId", 0, "ListType", 1, "Name", ALL_LISTS, "Items", all));
            withAll.addAll(lists);
            lists = withAll;
        }
        return ok("", Json.of("TroopPoints", troop.points, "List", lists));
    }

    private Store.TroopList troopList(JsonObject in) {
        Store.TroopList list = store.troopLists.get(Json.integer(in, "ListId"));
        Store.User user = member(in);
        int troopId = Json.has(in, "TroopId") ? Json.integer(in, "TroopId") : user == null ? -1 : user.troopId;
        return list != null && list.troopId == troopId ? list : null;
    }

    private boolean nameTaken(int troopId, String name, int exceptId) {
        for (Store.TroopList list : store.troopLists.values()) {
            if (list.troopId == troopId && list.id != exceptId && list.name.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return name.equalsIgnoreCase(ALL_LISTS);
    }

    private Backend.Reply addList(JsonObject in) {
        Store.User user = member(in);
        String name = Json.str(in, "Name").trim();
        if (user == null || user.troopId != Json.integer(in, "TroopId")) {
            return fail("User not found.");
        }
        if (name.isEmpty()) {
            return fail("Please enter a list name.");
        }
        if (nameTaken(user.troopId, name, 0)) {
            return fail("A list with this name already exists.");
        }
        Store.TroopList list = new Store.TroopList();
        list.id = store.id();
        list.troopId = user.troopId;
        list.createdBy = user.id;
        list.name = name;
        store.troopLists.put(list.id, list);
        return ok("List created.", listJson(list));
    }

    private Backend.Reply updateList(JsonObject in) {
        Store.TroopList list = troopList(in);
        String name = Json.str(in, "Name").trim();
        if (list == null) {
            return fail("List not found.");
        }
        if (name.isEmpty()) {
            return fail("Please enter a list name.");
        }
        if (nameTaken(list.troopId, name, list.id)) {
            return fail("A list with this name already exists.");
        }
        list.name = name;
        return ok("List renamed.", listJson(list));
    }

    private Backend.Reply deleteList(JsonObject in) {
        Store.TroopList list = troopList(in);
        Store.User user = member(in);
        if (list == null || user == null) {
            return fail("List not found.");
        }
        if (user.roleId != 2) {
            return fail("Only the troop leader can delete a list.");
        }
        store.troopLists.remove(list.id);
        return ok("List deleted.", null);
    }

    /** A list shared by its id: lists of the same troop are opened as they are, another troop's list is copied in. */
    private Backend.Reply sharedList(JsonObject in) {
        Store.TroopList shared = store.troopLists.get(Json.integer(in, "ListId"));
        Store.Troop troop = store.troops.get(Json.integer(in, "TroopId"));
        if (shared == null || troop == null) {
            return fail("This list is no longer available.");
        }
        if (shared.troopId == troop.id) {
            return ok("", listJson(shared));
        }
        Store.TroopList copy = new Store.TroopList();
        copy.id = store.id();
        copy.troopId = troop.id;
        copy.name = shared.name;
        for (int n = 2; nameTaken(troop.id, copy.name, 0); n++) {
            copy.name = shared.name + " (" + n + ")";
        }
        for (Store.TroopItem item : shared.items) {
            Store.TroopItem added = new Store.TroopItem();
            added.id = store.id();
            added.productId = item.productId;
            added.quantity = item.quantity;
            copy.items.add(added);
        }
        store.troopLists.put(copy.id, copy);
        return ok("List added.", listJson(copy));
    }

    private Store.TroopItem find(int listItemId, int troopId, Store.TroopList[] owner) {
        for (Store.TroopList list : store.troopLists.values()) {
            for (Store.TroopItem item : list.items) {
                if (item.id == listItemId && (troopId == 0 || list.troopId == troopId)) {
                    if (owner != null) {
                        owner[0] = list;
                    }
                    return item;
                }
            }
        }
        return null;
    }

    private Backend.Reply addListItem(JsonObject in, Store.Product product) {
        Store.TroopList list = troopList(in);
        int quantity = Json.has(in, "Quantity") ? Json.integer(in, "Quantity") : 1;
        if (list == null) {
            return fail("List not found.");
        }
        if (product == null) {
            return fail("Item not found.");
        }
        if (quantity < 1) {
            return fail("The quantity must be at least 1.");
        }
        for (Store.TroopItem item : list.items) {
            if (item.productId == product.id) {
                item.quantity += quantity;
                item.checkedOff = false;
                return ok(product.name + " quantity updated.", itemJson(item));
            }
        }
        Store.TroopItem item = new Store.TroopItem();
        item.id = store.id();
        item.productId = product.id;
        item.quantity = quantity;
        list.items.add(item);
        return ok(product.name + " added to " + list.name + ".", itemJson(item));
    }

    private Backend.Reply updateListItem(JsonObject in) {
        Store.TroopItem item = find(Json.integer(in, "ListItemId"), Json.integer(in, "TroopId"), null);
        int quantity = Json.integer(in, "Quantity");
        if (item == null) {
            return fail("Item not found.");
        }
        if (quantity < 1) {
            return fail("The quantity must be at least 1.");
        }
        item.quantity = quantity;
        return ok("Quantity updated.", itemJson(item));
    }

    private Backend.Reply deleteItems(JsonObject in, JsonArray ids) {
        int troopId = Json.integer(in, "TroopId");
        int removed = 0;
        for (JsonElement id : ids) {
            Store.TroopList[] owner = new Store.TroopList[1];
            Store.TroopItem item = find(ShopApi.parse(id.getAsString()), troopId, owner);
            if (item != null) {
                owner[0].items.remove(item);
                removed++;
            }
        }
        return removed == 0 ? fail("Item not found.") : ok(removed == 1 ? "Item deleted." : removed + " items deleted.", null);
    }

    private Backend.Reply checkItems(JsonObject in) {
        JsonArray details = Json.arr(in, "Details");
        for (JsonElement element : details) {
            if (find(Json.integer(element.getAsJsonObject(), "ListItemId"), 0, null) == null) {
                return fail("Item not found.");
            }
        }
        for (JsonElement element : details) {
            JsonObject detail = element.getAsJsonObject();
            find(Json.integer(detail, "ListItemId"), 0, null).checkedOff = Json.bool(detail, "IsCheckedOff");
        }
        return ok("Items updated.", null);
    }

    // endregion

    // region Catalogue

    private Backend.Reply search(JsonObject in) {
        String name = Json.str(in, "Name").trim().toLowerCase(Locale.ROOT);
        int size = Json.has(in, "Size") ? Math.max(1, Json.integer(in, "Size")) : 10;
        int page = Math.max(1, Json.integer(in, "Page"));
        List<Store.Product> found = new ArrayList<>();
        for (Store.Product product : store.products.values()) {
            if (product.name.toLowerCase(Locale.ROOT).contains(name)) {
                found.add(product);
            }
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            Store.Product product = found.get(i);
            items.add(Json.of("ItemId", product.id, "ListItemId", 0, "Name", product.name, "Barcode", product.barcode,
                    "Points", product.points, "Quantity", 1, "IsCheckedOff", false, "Serving", product.serving,
                    "HasAllergens", !product.allergens.isEmpty()));
        }
        return ok("", Json.of("HasNextPage", page * size < found.size(), "Items", items));
    }

    private Backend.Reply item(JsonObject in) {
        Store.Product product = store.productByBarcode(Json.str(in, "Barcode"));
        if (product == null) {
            return fail("Item not found.");
        }
        return ok("", Json.of("ItemId", product.id, "Name", product.name, "Points", product.points));
    }

    private Backend.Reply listItem(JsonObject in) {
        Store.TroopItem item = find(Json.integer(in, "ListItemId"), 0, null);
        if (item == null) {
            return fail("Item not found.");
        }
        Store.Product product = store.products.get(item.productId);
        JsonArray allergens = new JsonArray();
        for (String allergen : product.allergens) {
            allergens.add(Json.of("Name", allergen));
        }
        return ok("", Json.of("Name", product.name, "Points", product.points, "Serving", product.serving,
                "Description", product.description, "Allergens", allergens));
    }

    // endregion

    // region Check-in and checkout

    private Backend.Reply checkIn(JsonObject in) {
        Store.User user = member(in);
        if (user == null) {
            return fail("User not found.");
        }
        for (Store.Record open : store.troopCheckIns.values()) {
            if (open.userId == user.id && !Json.bool(open.fields, "Closed")) {
                open.fields.addProperty("Closed", true);
            }
        }
        String date = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.US).format(new Date());
        Store.Record checkIn = new Store.Record(store.id(), user.id, in.deepCopy());
        checkIn.fields.addProperty("CheckinDate", date);
        store.troopCheckIns.put(checkIn.id, checkIn);
        return ok("Checked in.", Json.of("CheckinId", checkIn.id, "CheckinDate", date));
    }

    private Backend.Reply checkout(JsonObject in) {
        Store.User user = member(in);
        Store.Record checkIn = store.troopCheckIns.get(Json.integer(in, "CheckinId"));
        if (user == null) {
            return fail("User not found.");
        }
        Store.Troop troop = store.troops.get(user.troopId);
        if (checkIn == null || checkIn.userId != user.id || Json.bool(checkIn.fields, "Closed")) {
            return fail("Invalid Checkin");
        }
        JsonArray lines = Json.arr(in, "Items");
        if (lines.size() == 0) {
            return fail("The cart is empty.");
        }
        double total = 0;
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            Store.Product product = store.products.get(Json.integer(line, "ItemId"));
            if (product == null) {
                return fail("Item not found.");
            }
            total += product.points * Math.max(0, Json.integer(line, "Quantity"));
        }
        if (total > troop.points) {
            return fail("Not enough troop points.");
        }
        troop.points -= total;
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            Store.TroopItem item = find(Json.integer(line, "ListItemId"), troop.id, null);
            if (item != null) {
                item.checkedOff = true;
            }
        }
        checkIn.fields.addProperty("Closed", true);
        JsonObject order = in.deepCopy();
        order.addProperty("Points", total);
        store.troopOrders.add(new Store.Record(store.id(), user.id, order));
        return ok("Checkout complete: " + String.format(Locale.US, "%.2f", total) + " points redeemed.",
                Json.of("PointsRemaining", troop.points));
    }

    // endregion
}
