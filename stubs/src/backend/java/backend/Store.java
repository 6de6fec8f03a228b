// Part of the backend stand-in (see Backend): everything the replaced servers keep, in memory. It starts with a
// small catalogue as data (retailers and their stores, products with barcodes, deals, one troop with its
// leader) and the AWS resources the app is configured with; the rest comes from what the app sends.
package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

final class Store {

    static final String S3 = "https://s3.amazonaws.com/";
    static final String BUCKET = "example-bucket";
    private static final SecureRandom RANDOM = new SecureRandom();
    private int nextId = 1000;

    // AWS
    final Set<String> identityPools = new HashSet<>();
    final Map<String, String> identities = new HashMap<>();
    final Set<String> platformApplications = new HashSet<>();
    final Map<String, String> endpoints = new HashMap<>();
    final Map<String, String> endpointsByToken = new HashMap<>();
    final Map<String, Map<String, String>> topics = new HashMap<>();
    final Set<String> buckets = new HashSet<>();
    final Map<String, S3Object> objects = new HashMap<>();

    // Catalogue
    final Map<Integer, Retailer> retailers = new LinkedHashMap<>();
    final Map<Integer, Shop> shops = new LinkedHashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final List<Deal> deals = new ArrayList<>();

    // Shopping service
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, ShopList> lists = new LinkedHashMap<>();
    final Map<Integer, ListItem> items = new LinkedHashMap<>();
    final Map<Integer, Record> loyaltyCards = new LinkedHashMap<>();
    final Map<Integer, Record> checkIns = new LinkedHashMap<>();
    final List<Record> listActivities = new ArrayList<>();
    final Map<String, Record> orders = new LinkedHashMap<>();
    final Map<String, Record> transactions = new LinkedHashMap<>();
    /** Stripe customer id to e-mail. */
    final Map<String, String> customers = new HashMap<>();
    final List<JsonObject> events = new ArrayList<>();

    // Troop service
    final Map<Integer, Troop> troops = new LinkedHashMap<>();
    final Map<Integer, TroopList> troopLists = new LinkedHashMap<>();
    final Map<Integer, Record> troopCheckIns = new LinkedHashMap<>();
    final List<Record> troopOrders = new ArrayList<>();

    Store() {
        seed();
    }

    int id() {
        return ++nextId;
    }

    static String token(int length) {
        String alphabet = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return text.toString();
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).format(new Date());
    }

    // region Entities

    static final class S3Object {
        final byte[] data;
        final String contentType;
        final String etag;
        final Date modified = new Date();

        S3Object(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
            this.etag = "\"" + Aws.md5(data) + "\"";
        }
    }

    /** A stored record: its id, owner and the JSON fields the app sent (in the app's names). */
    static final class Record {
        final int id;
        int userId;
        JsonObject fields;

        Record(int id, int userId, JsonObject fields) {
            this.id = id;
            this.userId = userId;
            this.fields = fields;
        }
    }

    static final class Retailer {
        int id;
        String name;
        String logo;
        int red;
        int green;
        int blue;
        String welcomeHtml;
        String terms;
    }

    static final class Shop {
        int id;
        int retailerId;
        String name;
        String placeId;
        double latitude;
        double longitude;
        boolean truno;
        boolean flyPass;
        boolean flyThru;
        String trunoOrderType;
        String trunoUsername;
        String trunoPassword;
        final Map<Integer, String> aisles = new HashMap<>();
    }

    static final class Product {
        int id;
        String barcode;
        String barcodeType;
        String name;
        String description;
        String category;
        int categoryId;
        String size;
        String uom;
        float price;
        float tax;
        boolean ageRestricted;
        float points;
        String serving;
        List<String> allergens;
        String image;
        Map<String, String> nutrition;
    }

    static final class Deal {
        int id;
        int productId;
        int retailerId;
        float price;
        int saleQuantity;
        String type;
        String saleStart;
        String saleEnd;
    }

    static final class User {
        int id;
        int roleId;
        String firstname = "";
        String lastname = "";
        String email = "";
        String gender = "";
        String image = "";
        String username = "";
        int loginTypeId;
        String uniqueToken = "";
        String deviceId = "";
        String password = "";
        int troopId;
        String accessToken = "";
        /** Every token handed out to this user (one per sign-in, so that several devices stay signed in). */
        final Set<String> tokens = new HashSet<>();
        String customerId = "";
        boolean loggedIn;
    }

    static final class ShopList {
        int id;
        int ownerId;
        String name = "";
        int shareType;
        boolean deleted;
        String insertDate = "";
        String updateDate = "";
        String deleteDate = "";
        final Set<Integer> members = new HashSet<>();
        /** Local list id on the owner's device, keyed by user, so that a later sync finds the same list. */
        final Map<Integer, Integer> localIds = new HashMap<>();
    }

    static final class ListItem {
        int id;
        int listId;
        int userId;
        JsonObject fields = new JsonObject();
        final Map<Integer, Integer> localIds = new HashMap<>();
    }

    static final class Troop {
        int id;
        String name;
        double points;
        int leaderId;
        String qr;
    }

    static final class TroopList {
        int id;
        int troopId;
        int createdBy;
        String name;
        final List<TroopItem> items = new ArrayList<>();
    }

    static final class TroopItem {
        int id;
        int productId;
        int quantity;
        boolean checkedOff;
    }

    // endregion

    // region Look-ups

    /** The product with this barcode; leading zeros do not count (UPC-A read as EAN-13 and so on). */
    Product productByBarcode(String barcode) {
        String wanted = stripZeros(barcode);
        for (Product product : products.values()) {
            if (!wanted.isEmpty() && stripZeros(product.barcode).equals(wanted)) {
                return product;
            }
        }
        return null;
    }

    private static String stripZeros(String barcode) {
        String text = barcode == null ? "" : barcode.trim();
        int i = 0;
        while (i < text.length() - 1 && text.charAt(i) == '0') {
            i++;
        }
        return text.substring(i);
    }

    User userByToken(String token) {
        for (User user : users.values()) {
            if (user.tokens.contains(token)) {
                return user;
            }
        }
        return null;
    }

    /** Distance in miles between two points. */
    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Stores a generated image in the S3 bucket and returns its URL. */
    String putImage(String key, BufferedImage image) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        objects.put(BUCKET + "/" + key, new S3Object(png.toByteArray(), "image/png"));
        return S3 + BUCKET + "/" + key;
    }

    /** A flat tile in one colour with a darker band, used for the catalogue's logos and product photos. */
    String putTile(String key, int rgb) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 96, 96);
        g.setColor(new Color(rgb).darker());
        g.fillRect(0, 64, 96, 32);
        g.dispose();
        return putImage(key, image);
    }

    // endregion

    // region Seed

    private void seed() {
        identityPools.add("YOUR_COGNITO_IDENTITY_POOL_ID");
        platformApplications.add("arn:aws:sns:us-east-1:000000000000:app/GCM/YOUR_PLATFORM_APPLICATION");
        topics.put("arn:aws:sns:us-east-1:000000000000:Survey", new HashMap<String, String>());
        buckets.add(BUCKET);

        retailer(1, "Fresh Market", 0x2E7D32, "<h2>Welcome to Fresh Market</h2><p>Scan as you shop and skip the line.</p>",
                "Scan-and-go purchases are charged at the listed shelf price. Age-restricted items need an ID check at the exit.");
        retailer(2, "Green Grocer", 0x1565C0, "<h2>Welcome to Green Grocer</h2><p>Your list, our aisles.</p>",
                "Prices and deals may differ from those in the weekly flyer.");
        shop(101, 1, "Fresh Market Downtown", 32.7801, -96.8005, true, true, true, "3");
        shop(102, 1, "Fresh Market Uptown", 32.8029, -96.8003, false, false, false, "");
        shop(201, 2, "Green Grocer Lakeside", 32.8160, -96.7220, false, false, false, "");

        product(1, "041303001035", "UPC_A", "Whole Milk 1 gal", "Vitamin D whole milk", "Dairy", 3, "1", "gal", 3.49f, 0, false,
                12.5f, "1 cup", "milk");
        product(2, "041303018460", "UPC_A", "Large Eggs 12 ct", "Grade A large white eggs", "Dairy", 3, "12", "ct", 2.99f, 0, false,
                10f, "1 egg", "egg");
        product(3, "073130000912", "UPC_A", "Sourdough Bread", "Fresh baked sourdough loaf", "Bakery", 2, "24", "oz", 4.25f, 0, false,
                14f, "1 slice", "wheat");
        product(4, "033383000016", "UPC_A", "Bananas", "Ripe yellow bananas", "Produce", 1, "1", "lb", 0.59f, 0, false,
                2f, "1 banana");
        product(5, "051500255162", "UPC_A", "Peanut Butter 16 oz", "Creamy peanut butter", "Pantry", 5, "16", "oz", 3.79f, 0, false,
                13f, "2 tbsp", "peanuts");
        product(6, "048500205211", "UPC_A", "Orange Juice 52 oz", "Not from concentrate", "Beverages", 6, "52", "oz", 4.49f, 0, false,
                15f, "8 fl oz");
        product(7, "021000615261", "UPC_A", "Cheddar Cheese 8 oz", "Sharp cheddar block", "Dairy", 3, "8", "oz", 3.29f, 0, false,
                11f, "1 oz", "milk");
        product(8, "089819000152", "UPC_A", "Red Wine 750 ml", "Cabernet sauvignon", "Beverages", 6, "750", "ml", 12.99f, 8.25f, true,
                45f, "5 fl oz", "sulphite");
        product(9, "016000275270", "UPC_A", "Granola Bars 6 ct", "Oats and honey bars", "Snacks", 7, "6", "ct", 3.99f, 0, false,
                13.5f, "1 bar", "tree nuts", "soy");
        product(10, "5000112637922", "EAN_13", "Sparkling Water 1 L", "Lemon flavoured sparkling water", "Beverages", 6, "1", "l",
                1.49f, 8.25f, false, 5f, "8 fl oz");
        product(11, "037000878296", "UPC_A", "Paper Towels 6 rolls", "Select-a-size paper towels", "Household", 8, "6", "ct", 8.99f,
                8.25f, false, 30f, "");

        deal(1, 1, 1, 2.99f, 1, "sale", "2020-01-01", "2099-12-31");
        deal(2, 3, 1, 3.50f, 1, "sale", "2020-01-01", "2099-12-31");
        deal(3, 6, 1, 7.00f, 2, "multi", "2020-01-01", "2099-12-31");
        deal(4, 5, 2, 2.99f, 1, "sale", "2020-01-01", "2099-12-31");
        deal(5, 9, 2, 6.00f, 2, "multi", "2020-01-01", "2099-12-31");
        deal(6, 8, 2, 9.99f, 1, "sale", "2020-01-01", "2099-12-31");

        Troop troop = new Troop();
        troop.id = 1;
        troop.name = "Troop 101";
        troop.points = 500;
        troops.put(troop.id, troop);
        User leader = new User();
        leader.id = id();
        leader.roleId = 2;
        leader.firstname = "Lee";
        leader.lastname = "Leader";
        leader.email = "leader@troop.example";
        leader.password = "scout101";
        leader.troopId = troop.id;
        users.put(leader.id, leader);
        troop.leaderId = leader.id;
    }

    private void retailer(int id, String name, int rgb, String welcome, String terms) {
        Retailer retailer = new Retailer();
        retailer.id = id;
        retailer.name = name;
        retailer.red = (rgb >> 16) & 0xff;
        retailer.green = (rgb >> 8) & 0xff;
        retailer.blue = rgb & 0xff;
        retailer.welcomeHtml = welcome;
        retailer.terms = terms;
        retailer.logo = putTile("Media/Retailer/" + id + ".png", rgb);
        retailers.put(id, retailer);
    }

    private void shop(int id, int retailerId, String name, double latitude, double longitude, boolean truno, boolean flyPass,
                      boolean flyThru, String trunoOrderType) {
        Shop shop = new Shop();
        shop.id = id;
        shop.retailerId = retailerId;
        shop.name = name;
        shop.placeId = "place-" + id;
        shop.latitude = latitude;
        shop.longitude = longitude;
        shop.truno = truno;
        shop.flyPass = flyPass;
        shop.flyThru = flyThru;
        shop.trunoOrderType = trunoOrderType;
        shop.trunoUsername = truno ? "store" + id : "";
        shop.trunoPassword = truno ? token(12) : "";
        shops.put(id, shop);
    }

    private void product(int id, String barcode, String type, String name, String description, String category, int categoryId,
                         String size, String uom, float price, float tax, boolean ageRestricted, float points, String serving,
                         String... allergens) {
        Product product = new Product();
        product.id = id;
        product.barcode = barcode;
        product.barcodeType = type;
        product.name = name;
        product.description = description;
        product.category = category;
        product.categoryId = categoryId;
        product.size = size;
        product.uom = uom;
        product.price = price;
        product.tax = tax;
        product.ageRestricted = ageRestricted;
        product.points = points;
        product.serving = serving;
        product.allergens = Arrays.asList(allergens);
        product.image = putTile("Media/Product/" + barcode + ".png", (0x404040 + id * 0x151515) & 0xFFFFFF);
        product.nutrition = new LinkedHashMap<>();
        product.nutrition.put("servingSize", serving);
        product.nutrition.put("calories", String.valueOf(Math.round(points * 10)));
        for (Shop shop : shops.values()) {
            shop.aisles.put(id, String.valueOf(categoryId + shop.id % 3));
        }
        products.put(id, product);
    }

    private void deal(int id, int productId, int retailerId, float price, int saleQuantity, String type, String start, String end) {
        Deal deal = new Deal();
        deal.id = id;
        deal.productId = productId;
        deal.retailerId = retailerId;
        deal.price = price;
        deal.saleQuantity = saleQuantity;
        deal.type = type;
        deal.saleStart = start;
        deal.saleEnd = end;
        deals.add(deal);
    }

    // endregion
}
